/*
 * Add form for a type, with a required name and a required account chosen through a company-unit
 * account picker. add checks the two fields in order and builds a new VO from the name, the chart
 * of account and the company unit id. It sends that VO to the warehouse server and keeps the VO
 * the server returns. getFollowingUI then hands that VO to the update wizard.
 */
package bb.gui.ware.nonproductivePicking;

import bb.common.NonproductivePickingTypeVO;
import bb.gui.ClientUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.ware.WareHouseUtil;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class NonproPickingTypeAddPane extends AddActionPane {
	
	private NonproductivePickingTypeVO vo = null;
	
	private JTextField txtTypeName = new JTextField();
	private CompanyUnitAccountPickPane txtAccountNumber = new CompanyUnitAccountPickPane();
	
	private JLabel lbTypeName = new JLabel(WareHouseUtil.getString("NonproPickingTypeAddPane.TypeName"));
	private JLabel lbCheckAcount = new JLabel(
			CompanySettingsUtil.getString("PaymentAddPane.CheckAccountNumber"));
	
	public NonproPickingTypeAddPane() {
		this.setLayout(new TableLayout(5,5));
		// Both labels are marked as required, and add enforces this by checking both fields.
		ClientUtil.setRequisiteLabel(lbTypeName);
		add(lbTypeName);
		add(txtTypeName);
		ClientUtil.setRequisiteLabel(lbCheckAcount);
		add(lbCheckAcount);
		add(txtAccountNumber);
	}

	@Override
	public boolean add() throws Exception {
		// isNullString is given the field's label text, the field and this pane. A true result
		// stops the add and returns focus to that field.
		if (ClientUtil.isNullString(WareHouseUtil.getString("NonproPickingTypeAddPane.TypeName"),
				txtTypeName, this)) {
			this.txtTypeName.requestFocus();
			return false;
		}
		// The account is checked only after the name passes, so at most one field is flagged on
		// each attempt.
		if (ClientUtil.isNullString(
				CompanySettingsUtil.getString("PaymentAddPane.CheckAccountNumber"),
				txtAccountNumber.getTextField(), this)) {
				this.txtAccountNumber.getTextField().requestFocus();
				return false;
		}
		
		vo = new NonproductivePickingTypeVO();
		vo.setName(txtTypeName.getText());
		// The account number and the company unit id both come from the one picker.
		vo.setAccountNumber(txtAccountNumber.getChartOfAccount());
		vo.setCompanyUnitId(txtAccountNumber.getCompanyUnitID());
		try {
			// The VO the server returns replaces the local one, so the following wizard gets the
			// server's copy.
			vo = WarehouseServerActionManager.getInstance().addNonproductivePickingType(vo);
			return true;
		} catch (RuntimeException e) {
			ClientUtil.showException(e);
			return false;
		}
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		return NonproPickingTypeActionManager.createUpdateUI(this, vo);
	}

}
