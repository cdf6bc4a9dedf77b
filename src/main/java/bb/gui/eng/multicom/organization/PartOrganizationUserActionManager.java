/*
 * Add, detail, edit and delete actions for group members in a list, where each member is
 * identified by a primary key object rather than a string id. Detail views use the row object as
 * it is, with no server call. Editing reloads the member by key and wraps it in a one-step update
 * wizard whose finish sends the change and reads the member back. No cache is kept or cleared
 * here.
 */
package bb.gui.eng.multicom.organization;

import bb.common.EngGroupUserPK;
import bb.common.EngGroupUserVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.server.EngServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class PartOrganizationUserActionManager extends AbstractActionManager
{

    public PartOrganizationUserActionManager(PartOrganizationUserListUI ui)
    {
        super(ui);
    }

    protected boolean isDeletable()
    {
        return true;
    }

    protected ClientUI getAddUI()
    {
        return AddUI.createAddDialog(new AddPartOrganizationUserPane(), EngineeringUtil.getString("PartOrganizationHomePageAddUserPane.AddEngGroupUser"));
    }

    protected void deleteVO(Object o) throws ServerActionException
    {
        // The member is deleted by the primary key object carried on the row.
        EngServerActionManager.getInstance().deleteEngGroupUser(((EngGroupUserVO) o).getPk());
    }

    protected ClientUI getDetailUI(Object o)
    {
        // The row's object is shown directly with no fresh copy, so the view reflects the list as
        // it was loaded.
        EngGroupUserVO vo = (EngGroupUserVO) o;
        PartOrganizationUserUI ui = new PartOrganizationUserUI();
        ui.setVO(vo);
        return ui;
    }

    protected ClientUI getEditUI(Object o)
    {
        EngGroupUserVO vo = (EngGroupUserVO) o;
        // Only the key is taken from the row; createEditUI loads the member again from the server.
        return createEditUI(getListUI(), vo.getPk());
    }

    public static void showDetailUI(EngGroupUserVO vo)
    {
        PartOrganizationUserUI ui = new PartOrganizationUserUI();
        ui.setVO(vo);
        // The detail view is opened as a new tab in the main window rather than returned to a
        // caller.
        AbstractMainUI.getInstance().showTab(ui);
    }

    /**
     * If the member cannot be loaded, the error is shown over parent and null is returned.
     */
    public static ClientUI createEditUI(final Component parent, final EngGroupUserPK pk)
    {
        Vector<UpdateStep> steps = new Vector<UpdateStep>();
        try
        {
            final EngGroupUserVO vo = EngServerActionManager.getInstance().getEngGroupUserByPk(pk);
            UpdateStep pane = new UWPartOrganizationUserPane(vo);
            steps.add(pane);
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent)
            {
                @Override
                public Object submitToServer() throws ServerActionException
                {
                    EngServerActionManager.getInstance().updateEngGroupUser((EngGroupUserVO) this.vo);
                    // The read-back uses the key of the edited object, not the key that was passed
                    // in to createEditUI.
                    EngGroupUserVO pvo = ((EngGroupUserVO) this.vo);
                    return EngServerActionManager.getInstance().getEngGroupUserByPk(pvo.getPk());
                }

                @Override
                public ClientUI getDetailUI()
                {
                    // A fresh detail view, which is empty until a VO is set on it.
                    return new PartOrganizationUserUI();
                }
            };
            return UpdateUIFactory.createUpdateUI(EngineeringUtil.getString("PartOrganizationUserActionManager.UpdateEngGroupUser"), steps, finishAction);
        }
        catch (ServerActionException e)
        {
            ClientUtil.showException(parent, e);
        }
        return null;
    }
}
