/*
 * Form with two labeled text fields, one under a purchase tax rate label and one under an account
 * label, laid out by a default TableLayout. add always returns false and getFollowingUI always
 * returns null, so nothing entered here is sent anywhere.
 */
package bb.gui.company;

import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;

public class AddTaxPane extends AddActionPane {

	public boolean add() throws Exception {
		return false;
	}

	public ClientUI getFollowingUI() throws Exception {
		return null;
	}

	private javax.swing.JTextField accountTextField;

	private javax.swing.JTextField purchaseTaxRateTextField;

	public AddTaxPane() {
		super();
		setLayout(new bb.gui.swing.TableLayout());
		javax.swing.JLabel saleTaxRateLabel = new javax.swing.JLabel();
		saleTaxRateLabel.setText(CompanySettingsUtil
				.getString("AddSaleTaxPane.PurchaseTaxRate"));
		add(saleTaxRateLabel);
		purchaseTaxRateTextField = new javax.swing.JTextField();
		add(purchaseTaxRateTextField);
		javax.swing.JLabel accountLabel = new javax.swing.JLabel();
		accountLabel.setText(CompanySettingsUtil
				.getString("AddSaleTaxPane.Account"));
		add(accountLabel);
		accountTextField = new javax.swing.JTextField();
		add(accountTextField);
	}

}
