/*
 * Collects an employee id, checks with the HR server that the employee exists, and only then asks
 * the warehouse server to create an approval record for that id. The record the server returns is
 * kept in _vo, so getFollowingUI can go straight into the update wizard for the new entry.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingApprovalVO;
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

public class NonproPickingApprovalAddPane extends AddActionPane{

	private NonproductivePickingApprovalVO _vo = null;
	private EmployeePickerPane txtEmployeeId = new EmployeePickerPane();
	public NonproPickingApprovalAddPane() {
		this.setLayout(new TableLayout(5, 5));
		add(new JLabel(ClientUtil.getRequisiteLabelString(EngineeringUtil
				.getString("BomApprovalAddPane.empId"))));
		add(txtEmployeeId);
	}

	@Override
	public boolean add() throws Exception {
		// The picker text is trimmed before both the existence check and the create call, so
		// surrounding spaces never reach the server.
		String empId = txtEmployeeId.getText().trim();
		boolean idExist = HRServerActionManager.getInstance()
				.isEmployeeExistent(empId);
		// For an unknown id the message is shown and the text is selected so the user can type
		// over it. Returning false keeps the dialog open.
		if (!idExist) {
			CommonUI.showMessage(
					NonproPickingApprovalAddPane.this,
					EngineeringUtil.getString(
							"BomApprovalAddPane.IDNotExistMessage", empId));
			txtEmployeeId.getTextField().selectAll();
			txtEmployeeId.requestFocus();
			return false;
		}
		this._vo = WarehouseServerActionManager.getInstance().addNonproductivePickingApproval(empId);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		// _vo stays null until add has succeeded, so no wizard follows a failed or skipped add.
		if(this._vo != null)
			return NonproPickingApprovalActionManager.createUpdateUI(this, this._vo);
		return null;
	}
	
	public static String getTitle(){
		return WareHouseUtil.getString("NonproPickingApprovalAddPane.2AddNonproPickingApproval");
	}

	public EmployeePickerPane getEmployeePickerPane() {
		return txtEmployeeId;
	}
}
