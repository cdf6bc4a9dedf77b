/*
 * Adds a new on-loan review entry for one employee and then leads straight into editing it. add()
 * checks that the typed employee exists and creates the entry on the server, keeping the returned
 * record. getFollowingUI then opens the update window for that record's employee, so it depends on
 * add() having succeeded first.
 */
package bb.gui.ware.loan;

import bb.common.OnloanReviewVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.hr.EmployeeActionManager;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.VerticalLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;

public class OnLoanReviewAddPane extends AddActionPane {
    EmployeePickerPane txtEmployeeID = new EmployeePickerPane();
    private OnloanReviewVO vo = null;

    public OnLoanReviewAddPane() {
        init();
    }

    private void init() {
        setLayout(new VerticalLayout(5));
        this.add(new JLabel(ClientUtil.getRequisiteLabelString(WareHouseUtil.getString("OnLoanReviewGeneralPane.EmployeeID"))));
        this.add(txtEmployeeID);
    }

    /**
     * Returns false with no server call when the employee lookup fails. In that case vo stays
     * null, so getFollowingUI must not run.
     */
    @Override
    public boolean add() throws Exception {
        ClientUtil.trimWindowTextFields(this);
        if (!EmployeeActionManager.isEmployeeExist(txtEmployeeID.getText().trim())) {
            return false;
        }
        // The server creates the entry and returns it. The returned employee ID is what
        // getFollowingUI uses, not the text typed in the field.
        vo = WarehouseServerActionManager.getInstance().addOnloanControl(txtEmployeeID.getText());
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception {
        return OnLoanReviewActionManager.createUpdateUI(this, vo.getEmployeeId());
    }

    public EmployeePickerPane getTxtEmployeeID() {
        return txtEmployeeID;
    }
}
