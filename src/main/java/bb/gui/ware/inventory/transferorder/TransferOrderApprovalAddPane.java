/*
 * Form that adds one employee as a transfer-order approver. add() trims the entered id and rejects
 * it unless the HR server reports that the employee exists. It then stores a new approval through
 * the warehouse server and keeps the returned object in vo, so getFollowingUI can open the edit
 * wizard for it.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.eng.EngineeringUtil;
import bb.gui.hr.EmployeePickerPane;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;

public class TransferOrderApprovalAddPane extends AddActionPane
{
    TransferOrderApprovalVO vo = null;

    private EmployeePickerPane txtEmployeeId = new EmployeePickerPane();

    public TransferOrderApprovalAddPane()
    {
        super();
        setLayout(new TableLayout(5, 5));
        add(new JLabel(ClientUtil.getRequisiteLabelString(EngineeringUtil
                .getString("BomApprovalAddPane.empId"))));
        add(txtEmployeeId);
    }

    @Override
    public boolean add() throws Exception
    {
        // Surrounding spaces are trimmed. There is no separate empty check: blank input becomes ""
        // and is rejected only if the existence check fails for it.
        String empId = txtEmployeeId.getText().trim();
        boolean idExist = HRServerActionManager.getInstance().isEmployeeExistent(empId);
        if (!idExist)
        {
            CommonUI.showMessage(this, EngineeringUtil.getString(
                    "BomApprovalAddPane.IDNotExistMessage", empId));
            // Selecting the text and focusing the picker lets the user type over the rejected id
            // at once.
            txtEmployeeId.getTextField().selectAll();
            txtEmployeeId.requestFocus();
            return false;
        }
        vo = new TransferOrderApprovalVO();
        // The stored id is the same trimmed value that the check used.
        vo.setEmployeeId(empId);
        vo = WarehouseServerActionManager.getInstance().addTransferOrderApproval(vo);
        return true;
    }

    @Override
    public ClientUI getFollowingUI() throws Exception
    {
        if (vo != null)
        {
            // vo is non-null only after a successful add(), so the wizard always opens on the
            // saved approval.
            return (TransferOrderApprovalActionManager.createUpdateUI(this, vo));
        }
        else
            return null;
    }

    public EmployeePickerPane getEmployeePickerPane()
    {
        return txtEmployeeId;
    }

    public static String getTitle()
    {
        return WareHouseUtil.getString("TransferOrderApprovalAddPane.2AddTransferOrderApproval");
    }
}
