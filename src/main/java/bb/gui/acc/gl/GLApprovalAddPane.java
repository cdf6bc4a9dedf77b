/*
 * Takes an employee ID in an add dialog and checks with the HR server that the employee exists.
 * Only then does it ask the accounting server to create a general ledger approval record for that
 * employee. The record returned by add is kept, and getFollowingUI opens an edit window on it, so
 * getFollowingUI depends on an earlier successful add.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;

public class GLApprovalAddPane extends AddActionPane {


    JLabel lbEmpId = new JLabel(
            ClientUtil.getRequisiteLabelString(AccountingUtil.getString("GLApprovalAddPane.empId")));
    EmployeePickerPane txtEmpId = new EmployeePickerPane();


    /**
     * Holds the record created by the last successful add; it stays null until then.
     */
    private GeneralLedgerApprovalVO vo = null;
    public GLApprovalAddPane() {
        this.setLayout(new VerticalLayout(5));
        txtEmpId.setText("");
        this.add(lbEmpId, null);
        this.add(txtEmpId, null);

    }


    /**
     * Returns false and leaves vo unchanged when the ID is unknown. It selects the typed text and
     * refocuses the picker so the user can correct the ID and try again.
     */
    public boolean add() throws Exception{
        String empId = txtEmpId.getText().trim();
        boolean idExist = HRServerActionManager.getInstance().
                          isEmployeeExistent(empId);
        if (!idExist) {
            CommonUI.showMessage(this,
                                 AccountingUtil.getString("GLApprovalAddPane.IDNotExistMessage",empId));
            txtEmpId.getTextField().selectAll();
            txtEmpId.requestFocus();
            return false;
        }
        vo = AccountingServerActionManager.getInstance().addGeneralLedgerApproval(empId);
        return true;

    }

    public ClientUI getFollowingUI() throws Exception {
        // No list UI is passed, so the edit window gets only the new record.
        return new GLApprovalEditUI(null, vo);

    }

}
