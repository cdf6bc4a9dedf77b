/*
 * Form that creates a tax rate record for a tax type and zip entry. The constructor lays out three
 * labeled inputs. add() validates them, partly against the server, and submits a ZipCodeTaxVO.
 * getFollowingUI() then opens an update view of the record the server returned. The two methods
 * share the vo field, so getFollowingUI only yields a view after an add call has stored a server
 * result.
 */
package bb.gui.company;

import bb.gui.swing.TaxTypeComboBox;
import bb.common.ZipCodeTaxVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.TableLayout;
import bb.gui.swing.ZipBrowserPickPane;

import java.math.BigDecimal;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddTaxAccountPane extends AddActionPane {
	JLabel lbTaxType = new JLabel(
			CompanySettingsUtil.getString("AddTaxAccountPane.TaxType"));
	JLabel lbZipTo = new JLabel(CompanySettingsUtil
			.getString("AddTaxAccountPane.Zipto"));
	JLabel lbTaxRate = new JLabel(CompanySettingsUtil
			.getString("AddTaxAccountPane.TaxRate"));
	ZipBrowserPickPane bpZipto = new ZipBrowserPickPane();
	JTextField txtTaxRate = new JTextField();
	TaxTypeComboBox cbTaxType = new TaxTypeComboBox();
	TableLayout mainLayout = new TableLayout(10, 0);
	/**
	 * Holds the record returned by the last successful add; it stays null until then.
	 */
	ZipCodeTaxVO vo;

	public AddTaxAccountPane() {
		this.setLayout(mainLayout);
		add(lbTaxType);
		add(cbTaxType);
		add(lbZipTo);
		add(bpZipto);
		add(lbTaxRate);
		add(txtTaxRate);
		ClientUtil.setRequisiteLabel(lbZipTo);
		ClientUtil.setRequisiteLabel(lbTaxRate);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, returning false: empty zip field,
	 * zip unknown to the server, tax type and zip pair already present, then the rate check by
	 * isDoubleDigit. Both server lookups therefore happen before the rate is checked.
	 */
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		// The label text, with its last colon removed, is passed to isNullString as the field's
		// name.
		if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("AddTaxAccountPane.Zipto")),bpZipto.getTextField(),this))	{			
			return false;
		}
		if (!CompanySettingServerActionManager.getInstance().isZipCodeExist(bpZipto.getText())){
			ClientUtil.showMessage(this, CompanySettingsUtil.getString("AddTaxAccountPane.ZipIDisnotexist"));
			bpZipto.getTextField().requestFocus();
			return false;
		}
		if (CompanySettingServerActionManager.getInstance().isTaxRateExist(cbTaxType.getSelectedItem().toString(), bpZipto.getText())) {
			ClientUtil.showMessage(this,CompanySettingsUtil.getString("AddTaxAccountPane.TaxAccountisalreadyexist"));
			return false;
		}
		if (!ClientUtil.isDoubleDigit(CompanySettingsUtil.getString("AddTaxAccountPane.TaxRate"),txtTaxRate,this))
			return false;
		ZipCodeTaxVO vo2 = new ZipCodeTaxVO();
		// Parsing throws NumberFormatException if getStringNumber does not yield a decimal string,
		// and the exception leaves add.
		vo2.setTaxRate(new BigDecimal(ClientUtil.getStringNumber(txtTaxRate
				.getText())));
		vo2.setTaxType(cbTaxType.getSelectedItem().toString());
		vo2.setZipTo(bpZipto.getText());
		// vo keeps the server's returned record, not vo2, and that returned record is what
		// getFollowingUI opens.
		vo = CompanySettingServerActionManager.getInstance().addZipCodeTax(vo2);
		return true;

	}

	public ClientUI getFollowingUI() throws Exception {
		if (vo != null)
			return TaxAccountsActionmanager.createUpdateUI(this, vo);
		return null;
	}
}
