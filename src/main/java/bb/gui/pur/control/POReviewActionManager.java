/*
 * Supplies the list screen's hooks for purchase order approvals, each keyed by an employee id.
 * Detail and edit first fetch a fresh approval from the server by the id of the row they were
 * given, then open a read-only view or an edit window. Delete sends only the employee id to the
 * server. A separate listener opens the employee card for the single selected row.
 */
package bb.gui.pur.control;

import bb.common.PurchaseOrderApprovalVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class POReviewActionManager extends AbstractActionManager {
    /**
     * Built once in the constructor and handed out by getEmployeeAction, so every caller shares
     * this listener.
     */
    private ActionListener employeeAction = null;
    public POReviewActionManager(POReviewListUI ui) {
        super(ui);
        employeeAction = new ActionListener() {
            public void actionPerformed(ActionEvent e){
                AbstractListUI ui = getListUI();
                // Does nothing unless exactly one row is selected; with zero or several rows there
                // is no single employee to show.
                if(ui.getTable().getSelectedRowCount() == 1){
                    Vector currentRow = (Vector)getListUI().getTable().getTableModel().getSelectedRows().get(0);
                    // The row vector's last element holds the approval VO itself, not a display
                    // column, so the cast below relies on that layout.
                    Object o = currentRow.get(currentRow.size() - 1);
                    PurchaseOrderApprovalVO vo = (PurchaseOrderApprovalVO)o;
                    String id = vo.getEmployeeId();
                    EmployeeActionManager.showEmployeeCard(ui, id);
                }
            }
        };
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        PurchaseOrderApprovalVO sorVO = (PurchaseOrderApprovalVO) vo;
        // The row value is used only for its employee id; the record is fetched again so the view
        // shows current server data rather than what the table loaded.
        sorVO = PurchasingServerActionManager.getInstance().getPurchaseOrderApprovalByEmployeeId(
            sorVO.getEmployeeId()
        );
        POReviewUI ui = new POReviewUI();
        ui.setVO(sorVO);
        return ui;
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(
                new POReviewAddPane(), PurchasingUtil.getString("POReviewActionManager.AddNewPOApproval"));
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        POReviewListUI listUI = (POReviewListUI)getListUI();
        PurchaseOrderApprovalVO sorVO = (PurchaseOrderApprovalVO)vo;
        // Re-fetched for the same reason as in getDetailUI; the list UI goes with it so a save can
        // refresh the table.
        sorVO = PurchasingServerActionManager.getInstance().getPurchaseOrderApprovalByEmployeeId(sorVO.getEmployeeId());
        return new POReviewEditUI(listUI, sorVO);
    }

    protected void deleteVO(Object o) throws ServerActionException {
        PurchasingServerActionManager.getInstance().deletePurchaseOrderApproval(
            ((PurchaseOrderApprovalVO)o).getEmployeeId()
        );
    }

    /**
     * Always true, so the delete operation is offered for every approval row.
     */
    protected boolean isDeletable() {
        return true;
    }

    public ActionListener getEmployeeAction() {
        return employeeAction;
    }
}
