/*
 * Supplies the add, detail and edit windows for custom employees shown in a list, plus two static
 * entry points that other windows reuse. Detail and edit do not use the list's row object
 * directly: they take only its id and fetch a fresh copy from the server, so they show the
 * server's current state. Editing runs as a three-step update wizard whose finish action pushes
 * the changes and then reloads the record. The static helpers show server failures to the user
 * instead of throwing them, while getDetailUI lets ServerActionException reach its caller.
 */
package bb.gui.hr.custom;

import bb.common.CustomEmployeeVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class CustomEmployeeActionManager extends AbstractActionManager {

    public CustomEmployeeActionManager(AbstractListUI listUI) {
        super(listUI);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new AddCustomEmployeePane(),
                AddCustomEmployeePane.getTitle());
    }

    /**
     * The row object only supplies the id; the shown value object is the one just loaded by
     * primary key.
     */
    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        CustomEmployeeDetailUI detailUI = new CustomEmployeeDetailUI();
        CustomEmployeeVO detailVO = HRServerActionManager.getInstance().getCustomEmployeeByPk(
                ((CustomEmployeeVO) vo).getId());
        detailUI.setVO(detailVO);
        return detailUI;
    }

    /**
     * Used by browse fields and table renderers that hold only an id; a failed load shows the
     * error against parent and opens no window.
     */
    public static void showDetailUI(Component parent, String id) {
        try {
            CustomEmployeeVO detailVO = HRServerActionManager.getInstance()
                    .getCustomEmployeeByPk(id);
            CustomEmployeeDetailUI detailUI = new CustomEmployeeDetailUI();
            detailUI.setVO(detailVO);
            detailUI.setVisible();
        } catch (ServerActionException sae) {
            ClientUtil.showException(parent, sae);
        }
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createUpdateUI(getListUI(), ((CustomEmployeeVO) vo).getId());
    }

    /**
     * Returns null after showing the error when the initial load fails, so every caller must check
     * for null before making the window visible.
     */
    public static ClientUI createUpdateUI(Component parent, String id) {
        try {
            CustomEmployeeVO vo = HRServerActionManager.getInstance()
                    .getCustomEmployeeByPk(id);
            // The three panes go to the wizard factory in this vector order, and all of them
            // receive the same loaded value object.
            Vector<UpdateStep> updateSteps = new Vector<UpdateStep>();
            updateSteps.addElement(new UWCustomEmployeePane(vo));
            updateSteps.addElement(new UWCustomEmployeeWorkExperiencePane(vo));
            updateSteps.addElement(new UWCustomEmployeeTrainRecordPane(vo));
            UpdateFinishAction finishAction = new AbstractFinishAction(vo,
                    parent) {
                public ClientUI getDetailUI() throws Exception {
                    return new CustomEmployeeDetailUI();
                }

                // Pushes the edited employee to the server, then loads it again by id, so the
                // object returned reflects what the server stored.
                public Object submitToServer() throws Exception {
                    HRServerActionManager.getInstance().updateCustomEmployee(
                            (CustomEmployeeVO) vo);
                    return HRServerActionManager.getInstance()
                            .getCustomEmployeeByPk(
                                    ((CustomEmployeeVO) vo).getId());
                }
            };
            return UpdateUIFactory.createUpdateUI(HumanResourceUtil
                    .getString("CustomEmployeeActionManager.UpdateCustomEmployee"),
                    updateSteps, finishAction);
        } catch (ServerActionException sae) {
            ClientUtil.showException(sae);
            return null;
        }
    }

}
