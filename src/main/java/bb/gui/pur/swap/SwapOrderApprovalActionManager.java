/*
 * Opens add, detail, delete and one-step edit screens for swap order approvals that are keyed by
 * employee id. Detail and edit both reload the approval from PurchasingServerActionManager by that
 * id before building their screen. The edit wizard's finish action saves the VO and then reloads
 * it the same way.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class SwapOrderApprovalActionManager extends AbstractActionManager {
    public SwapOrderApprovalActionManager(AbstractListUI ui){
        super(ui);
    }

    protected ClientUI getAddUI() {
        // The title comes from the add pane's static getTitle, so no pane instance is needed to
        // obtain it.
        return AddUI.createAddDialog(new SwapOrderApprovalAddPane(),
                                      SwapOrderApprovalAddPane.getTitle());
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        // Assumes the row is a SwapOrderApprovalVO; any other type throws ClassCastException.
        SwapOrderApprovalVO o = (SwapOrderApprovalVO) vo ;
        SwapOrderApprovalVO oo = PurchasingServerActionManager.getInstance().getSwapOrderApprovalByEmployeeId(
            o.getEmployeeId()) ;
        SwapOrderApprovalDetailUI ui = new SwapOrderApprovalDetailUI() ;
        ui.setVO(oo);
        return ui;
    }

    /**
     * Enables deletion of approval rows from the list.
     */
    protected boolean isDeletable() {
        return true;
    }

    /**
     * Unlike createUpdateUI, server errors propagate to the caller instead of being shown here.
     */
    public static void showDetailUI(Component c, String id) throws ServerActionException {
        SwapOrderApprovalVO vo = PurchasingServerActionManager.getInstance().getSwapOrderApprovalByEmployeeId(
            id);
        SwapOrderApprovalDetailUI ui = new SwapOrderApprovalDetailUI();
        ui.setVO(vo);
        ui.setVisible();
    }

    /**
     * Deletes on the server by employee id only.
     */
    protected void deleteVO(Object vo) throws ServerActionException {
         SwapOrderApprovalVO o = (SwapOrderApprovalVO) vo ;
         PurchasingServerActionManager.getInstance().deleteSwapOrderApproval(o.getEmployeeId()) ;
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        return createUpdateUI(this.getListUI(), (SwapOrderApprovalVO)vo);
    }

    /**
     * Catches any exception, shows it without a parent component and returns null, so callers must
     * check for null.
     */
    public static ClientUI createUpdateUI(Component c, SwapOrderApprovalVO o) {
        try {
            SwapOrderApprovalVO vo = PurchasingServerActionManager.getInstance().getSwapOrderApprovalByEmployeeId(
                o.getEmployeeId());
            Vector<UpdateStep> steps = new Vector<UpdateStep> () ;
            // The wizard has a single step, the approval pane, built on the freshly loaded VO.
            steps.addElement(new UWSwapOrderApprovalPane(vo)) ;
            UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {
                public ClientUI getDetailUI() throws Exception {
                    return new SwapOrderApprovalDetailUI();
                }

                // Saves the edited VO, then returns the approval reloaded by the same employee id.
                public Object submitToServer() throws Exception {
                    PurchasingServerActionManager.getInstance().updateSwapOrderApproval(
                        (SwapOrderApprovalVO)this.vo);
                    return PurchasingServerActionManager.getInstance().getSwapOrderApprovalByEmployeeId(
                        ( (SwapOrderApprovalVO) this.vo).getEmployeeId());
                }
            };
            return UpdateUIFactory.createUpdateUI(PurchasingUtil.getString("SwapOrderApprovalActionManager.2UpdateSwapOrderApproval"), steps,
                                                  finishAction);
        }
        catch (Exception e) {
            ClientUtil.showException(e);
            return null;
        }
    }

}
