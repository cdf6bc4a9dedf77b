/*
 * Supplies the list's actions for ECN review records: detail and edit views, the add dialog,
 * deletion, and an extra action that opens the employee card for the selected row. The detail and
 * edit views re-read the record from the server by employee ID, so they show current data instead
 * of the row's copy; deletion is also keyed by employee ID.
 */
package bb.gui.eng.ecn;

import bb.common.ECNReviewVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.server.EngServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class ECNApproveActionManager extends AbstractActionManager {
    public ECNApproveActionManager(ECNApprovalListUI ui) {
        super(ui);
        employeeAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                AbstractListUI ui = getListUI();
                // Acts only when exactly one row is selected; zero or several selected rows do
                // nothing.
                if (ui.getTable().getSelectedRowCount() == 1) {
                    Vector currentRow = (Vector) getListUI().getTable()
                            .getTableModel().getSelectedRows().get(0);
                    // The code relies on the row vector holding the ECNReviewVO as its last
                    // element; the cast below fails otherwise.
                    Object o = currentRow.get(currentRow.size() - 1);
                    ECNReviewVO vo = (ECNReviewVO) o;
                    String id = vo.getEmployeeId();
                    EmployeeActionManager.showEmployeeCard(ui, id);
                }
            }
        };
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        ECNReviewVO sorVo = (ECNReviewVO) vo;
        sorVo = EngServerActionManager.getInstance().getECNControlByEmployeeId(
                sorVo.getEmployeeId());

        ECNApprovalUI ui = new ECNApprovalUI();
        ui.setVO(sorVo);
        return ui;
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new ECNApproveAddPane(),
                EngineeringUtil
                        .getString("ECNApproveActionManager.AddNewECNApproval"));
    }

    protected ClientUI getEditUI(Object vo) throws ServerActionException {
        // The list is handed to the edit view so a successful save refreshes it.
        ECNApprovalListUI listUI = (ECNApprovalListUI) getListUI();
        ECNReviewVO sorVo = (ECNReviewVO) vo;
        sorVo = EngServerActionManager.getInstance().getECNControlByEmployeeId(
                sorVo.getEmployeeId());
        return new ECNApprovalEditUI(listUI, sorVo);
    }

    protected void deleteVO(Object o) throws ServerActionException {
        ECNReviewVO sorVo = (ECNReviewVO) o;
        EngServerActionManager.getInstance().deleteECNControl(
                sorVo.getEmployeeId());
    }

    /**
     * Deletion is allowed without any per-record check.
     */
    protected boolean isDeletable() {
        return true;
    }

    public ActionListener getEmployeeAction() {
        return employeeAction;
    }

    private ActionListener employeeAction = null;
}
