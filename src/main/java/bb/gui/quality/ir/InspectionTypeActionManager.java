/*
 * Connects the inspection type list screen to its dialogs and to QualityServerActionManager.
 * Adding opens an InspectionTypeAddPane dialog, details open an InspectionTypeUI, deletion calls
 * the server, and editing opens a two-step update wizard. createUpdateUI is public and static so
 * the add pane can open the same wizard for a type it has just created. getAllInspectionType
 * fetches the list of type names from the server.
 */
package bb.gui.quality.ir;

import bb.common.InspectionTypeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Vector;

public class InspectionTypeActionManager extends AbstractActionManager
{
    public InspectionTypeActionManager(AbstractListUI ui)
    {
        super(ui);
    }

    /**
     * Each call wraps a new add pane, so no entered text carries over from one add dialog to the
     * next.
     */
    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new InspectionTypeAddPane(),
                                     QualityUtil.getString(
                "InspectionTypeActionManager.AddInspectionType"));
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException
    {
        InspectionTypeUI ui = new InspectionTypeUI();
        InspectionTypeVO typeVO = (InspectionTypeVO) vo;
        ui.setVO(typeVO);
        return ui;
    }

    /**
     * Adding, deleting and updating are allowed unconditionally for inspection types.
     */
    protected boolean isAddable()
    {
        return true;
    }

    protected boolean isDeletable()
    {
        return true;
    }

    protected boolean isUpdateable()
    {
        return true;
    }

    /**
     * The object must be an InspectionTypeVO; any other type fails at the cast before the server
     * is called.
     */
    protected void deleteVO(Object vo) throws ServerActionException
    {
        QualityServerActionManager.getInstance().deleteInspectionType(
                (InspectionTypeVO) vo);
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException
    {
        // The list UI serves as the parent component of the update wizard.
        return createUpdateUI(getListUI(), (InspectionTypeVO) vo);
    }

    /**
     * Create inspection type update UI
     *
     * @param parent Component
     * @param vo InspectionTypeVO
     * @return UpdateUI
     */
    public static ClientUI createUpdateUI(Component parent,
            InspectionTypeVO vo)
    {
        // The general pane comes first and the item table pane second, and both get the same
        // object, so edits from both steps build up on one instance before submission.
        Vector<UpdateStep> steps = new Vector<UpdateStep>();
        steps.add(new UWInspectionTypePane(vo));
        steps.add(new UWInspectionTypeTablePane(vo));
        // On finish, submitToServer sends the edited object and then fetches it again by its
        // inspection type key, so the result is the server's copy; getDetailUI gives a fresh
        // InspectionTypeUI.
        UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
        {
            protected ClientUI getDetailUI() throws Exception
            {
                InspectionTypeUI ui = new InspectionTypeUI();
                return ui;
            }

            protected Object submitToServer() throws Exception
            {
                QualityServerActionManager.getInstance().updateInspectionType(
                        (InspectionTypeVO) vo);
                return QualityServerActionManager.getInstance().getInspectionType(
                        ((InspectionTypeVO) vo).
                        getInspectionType());
            }
        };
        ClientUI ui = UpdateUIFactory.createUpdateUI(QualityUtil.getString(
                "InspectionTypeActionManager.UpdateInspectionType"), steps,
                finishAction);
        return ui;
    }

    /**
     * Get all inspection types
     *
     * @return Collection
     */
    public static Collection<String> getAllInspectionType()
    {
        // The method never returns null: a null server result becomes an empty list, and after a
        // ServerActionException, which is shown to the user, the empty list made before the try is
        // returned. The server result must be an ArrayList for the cast to succeed.
        ArrayList<String> list = null;

        list = new ArrayList<String> ();
        try
        {
            list = (ArrayList<String>)
                   QualityServerActionManager.getInstance().getAllInspectionType();
            if (list == null)
            {
                list = new ArrayList<String>();
            }
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(e);
        }
        return list;
    }
}
