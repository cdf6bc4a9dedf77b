/*
 * Update step for a nonproductive picking type with two required inputs: the type name and a
 * company-unit account picker. The constructor lays out both rows and loads the given VO;
 * beforeLeave trims the text fields, checks both inputs, and only when both pass copies the name,
 * account and company unit back into that same VO. Finish and cancel are always allowed, and
 * activation and help do nothing.
 */
package pos.setting;

import bb.common.NonproductivePickingTypeVO;
import bb.gui.ClientUtil;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Update page of a nonproductive picking type: its name and company-unit account, both required.
 * The edits are written into the VO when the page is left.
 */
public class UWNonproPickingTypePane extends JPanel implements UpdateStep {

	/**
	 * The VO is edited in place; its owner sees the new values once beforeLeave returns true.
	 */
	private NonproductivePickingTypeVO vo = null;

	private JTextField txtTypeName = new JTextField();

	/**
	 * The picker carries both the company unit ID and the chart of account that are written back.
	 */
	private CompanyUnitAccountPickPane txtAccountNumber = new CompanyUnitAccountPickPane();

	private JLabel lbTypeName = new JLabel(WareHouseUtil.getString("NonproPickingTypeAddPane.TypeName"));

	private JLabel lbCheckAcount = new JLabel(CompanySettingsUtil.getString("PaymentAddPane.CheckAccountNumber"));

	public UWNonproPickingTypePane(NonproductivePickingTypeVO vo) {
		setLayout(new BorderLayout());
		JPanel upPane = new JPanel(new TableLayout(5, 5));
		ClientUtil.setRequisiteLabel(lbTypeName);
		upPane.add(lbTypeName);
		upPane.add(txtTypeName);
		ClientUtil.setRequisiteLabel(lbCheckAcount);
		upPane.add(lbCheckAcount);
		upPane.add(txtAccountNumber);
		add(upPane, BorderLayout.NORTH);
		// The VO is loaded after the fields are laid out.
		setVO(vo);
	}

	/**
	 * A null vo leaves the fields empty, and beforeLeave then refuses to leave.
	 */
	private void setVO(NonproductivePickingTypeVO vo) {
		if (vo == null) {
			return;
		}
		this.vo = vo;
		txtTypeName.setText(vo.getName());
		txtAccountNumber.setCompanyUnitID(vo.getCompanyUnitId());
		txtAccountNumber.setChartOfAccount(vo.getAccountNumber());
	}

	public boolean isFinishable() {
		return true;
	}

	public boolean isCancelable() {
		return true;
	}

	public void afterActive() {
	}

	public boolean beforeLeave() {
		// Trimming comes first, so the checks and the VO both see the trimmed text.
		ClientUtil.trimWindowTextFields(this);
		if (vo == null) {
			return false;
		}
		// When the name is reported empty, focus goes back to it and the step stays open.
		if (ClientUtil.isNullString(WareHouseUtil.getString("NonproPickingTypeAddPane.TypeName"), txtTypeName, this)) {
			txtTypeName.requestFocus();
			return false;
		}
		// The account is checked through the picker's own text field.
		if (ClientUtil.isNullString(CompanySettingsUtil.getString("PaymentAddPane.CheckAccountNumber"), txtAccountNumber.getTextField(), this)) {
			txtAccountNumber.getTextField().requestFocus();
			return false;
		}
		// The VO is written only after both checks pass, so a refused leave leaves it unchanged.
		vo.setName(txtTypeName.getText());
		vo.setAccountNumber(txtAccountNumber.getChartOfAccount());
		vo.setCompanyUnitId(txtAccountNumber.getCompanyUnitID());
		return true;
	}

	public boolean beforeFinish() {
		return true;
	}

	public void doHelp() {
	}
}
