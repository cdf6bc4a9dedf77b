/*
 * Drives the list of RTV approvers with its detail, add, edit and delete actions, plus a separate
 * listener that opens the employee card of the selected approver. Approver records are addressed
 * by employee ID throughout. Detail and edit both refetch the record from the server by that ID
 * instead of using the row object, and delete sends only the ID.
 */
package bb.gui.pur.rtv;

import bb.common.RTVApprovalVO;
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

public class RTVReviewActionManager extends AbstractActionManager {
    private ActionListener employeeAction = null;

    public RTVReviewActionManager(RTVReviewListUI ui) {
        super(ui);
        // Acts only when exactly one row is selected; with none or several it does nothing. It
        // relies on each selected row being a Vector whose last element is that row's
        // RTVApprovalVO, and it takes the employee ID from there.
        employeeAction = new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector selectedRow = (Vector) getListUI().getTable().
                                         getTableModel().getSelectedRows().get(
                            0);
                    Object o =
                            selectedRow.get(selectedRow.size() - 1);
                    RTVApprovalVO vo = (RTVApprovalVO) o;
                    String id = vo.getEmployeeID();
                    EmployeeActionManager.showEmployeeCard(ui, id);
                }
            }
        };
    }

    @Override
    protected ClientUI getDetailUI(Object vo)
            throws ServerActionException {
        // Refetches by employee ID, so the detail view shows the server's current record rather
        // than the copy held in the list row.
        RTVApprovalVO sorVO = (RTVApprovalVO) vo;
        sorVO = PurchasingServerActionManager.getInstance().getRTVApproval(sorVO.
                getEmployeeID());
        RTVReviewUI ui = new RTVReviewUI();
        ui.setVO(sorVO);
        return ui;
    }

    @Override
    protected ClientUI getAddUI() {
        // Wraps a new add pane in a dialog; the pane itself validates the ID and performs the
        // server insert.
        return AddUI.createAddDialog(new RTVReviewAddPane(),
                                     PurchasingUtil.getString(
                                             "RTVReviewActionManager.2AddRTVApproval"));
    }

    @Override
    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        RTVApprovalVO sorVO = (RTVApprovalVO) vo;
        sorVO = PurchasingServerActionManager.getInstance().getRTVApproval(sorVO.
                getEmployeeID());
        return new RTVReviewEditUI(sorVO);
    }

    @Override
    protected void deleteVO(Object o) throws ServerActionException {
        PurchasingServerActionManager.getInstance().deleteRTVApproval(((RTVApprovalVO)
                o).getEmployeeID());
    }

    /**
     * Always true, so no row is excluded from deletion.
     */
    @Override
    protected boolean isDeletable() {
        return true;
    }

    public ActionListener getEmployeeAction() {
        return employeeAction;
    }
}
