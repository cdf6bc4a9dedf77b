/*
 * Action manager behind the GL auto-approve list, supplying the add dialog, detail window, update
 * window and delete call for GLAutoApproveVO records. Records are identified by getIi, which is
 * used both for deleting and for re-reading after an update. createUpdateUI builds a single-step
 * update window around UWGLAutoApproveUI; its finish action saves the record and returns the
 * server's fresh copy for a new GLAutoApproveUI. showDetailUI loads a record by that ID for
 * callers outside the list.
 */
package bb.gui.acc.gl;

import bb.common.GLAutoApproveVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.UWGLAutoApproveUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class GLAutoApproveActionManager  extends AbstractActionManager{
    public GLAutoApproveActionManager(GLAutoApproveListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new AddGLAutoApprovePane(),
                AccountingUtil.getString("GLAutoApproveActionManager.2AddSystemGLType"));
    }

    /**
     * The row object is cast to GLAutoApproveVO and deleted on the server by its getIi value.
     */
    protected void deleteVO(Object o) throws ServerActionException {
        AccountingServerActionManager.getInstance().
                deleteGLAutoApproveById( ( (GLAutoApproveVO) o).getIi());
    }

    protected ClientUI getDetailUI(Object o) {
        GLAutoApproveUI ui = new GLAutoApproveUI();
        ui.setVO((GLAutoApproveVO) o);
        return ui;
    }

    protected ClientUI getEditUI(Object o) {
        // The list UI becomes the parent of the update window.
        return createUpdateUI(getListUI(), (GLAutoApproveVO) o);
    }

    protected boolean isDeletable() {
        // Deletion is allowed for every record; there is no per-record check here.
        return true;
    }

    /**
     * A missing record shows a no-data message. A server error is reported through
     * ClientUtil.showException rather than thrown to the caller.
     */
    public static void showDetailUI(Component parent, Long id) {
        try {
            GLAutoApproveVO vo = AccountingServerActionManager.getInstance().getGLAutoApproveById(id);
            if (vo == null)
                CommonUI.showNoData(parent);
            else {
                GLAutoApproveUI ui = new GLAutoApproveUI();
                ui.setVO(vo);
                AbstractMainUI.getInstance().showTab(ui);
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
    }

    public static ClientUI createUpdateUI(Component parent, GLAutoApproveVO vo) {
        Vector<UpdateStep> steps = new Vector<UpdateStep>();
        UWGLAutoApproveUI pane1 = new UWGLAutoApproveUI(vo);
        steps.add(pane1);

        UpdateFinishAction finishAction = new AbstractFinishAction(vo, parent) {
            // Saves the record and then re-reads it by the same getIi value, so the result shows
            // the server's stored state rather than the edited copy.
            public Object submitToServer() throws ServerActionException {
                AccountingServerActionManager.getInstance().updateGLAutoApprove((GLAutoApproveVO) vo);
                return AccountingServerActionManager.getInstance().getGLAutoApproveById(
                        ((GLAutoApproveVO) vo).getIi());
            }

            public ClientUI getDetailUI() {
                return new GLAutoApproveUI();
            }
        };
        return UpdateUIFactory.createUpdateUI(
                    AccountingUtil.getString("GLAutoApproveActionManager.UpdateSystemGLType"),
                    steps, finishAction);
    }
}
