/*
 * Adds a GL category with an id, a name, a GL type, and credit and debit accounts picked from the
 * chart of accounts. add trims the inputs, rejects an id that already exists, requires an id and a
 * name, then sends the category to the server and keeps the returned VO. getFollowingUI uses that
 * VO to open the category's update UI.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerCategoryVO;
import bb.gui.ClientUtil;
import bb.gui.StringUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.base.GLTypeComboBox;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.TableLayout;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class AddGLCategoryPane extends AddActionPane {
	JLabel lbCategoryId = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.CategoryId"));
	JTextField txtCategoryId = new JTextField();
	JLabel lbName = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.Name"));
	JTextField txtName = new JTextField();
	JLabel lbCatType = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.Type"));
	ButtonGroup groupCatType = new ButtonGroup();
	JComboBox cbGLType = new GLTypeComboBox();
	JLabel lbCredit = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.creditAccount"));
	AccountPickPane txtCredit = new AccountPickPane(true, true);
	JLabel lbDebit = new JLabel(CompanySettingsUtil.getString("AddGLCategoryPane.debitAccount"));
	AccountPickPane txtDebit = new AccountPickPane(true, true);
	TableLayout mainLayout = new TableLayout(10, 0);
	/**
	 * Holds the category the server returned, and stays null until add succeeds.
	 */
	GeneralLedgerCategoryVO vo;

	public AddGLCategoryPane() {
		setLayout(mainLayout);

		add(lbCategoryId);
		add(txtCategoryId);

		add(lbName);
		add(txtName);

		add(lbCatType);
		add(cbGLType);

		add(lbCredit);
		add(txtCredit);

		add(lbDebit);
		add(txtDebit);

		// Only the id and name are required; the GL type and both account fields may be left
		// empty.
		ClientUtil.setRequisiteLabel(lbCategoryId);
		ClientUtil.setRequisiteLabel(lbName);
	}

	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);

		// The existence check runs before the empty checks, so an empty id is still sent to the
		// server lookup first.
		if (AccountingServerActionManager.getInstance().isGLCategoryExist(txtCategoryId.getText())) {
			ClientUtil.showMessage(this, CompanySettingsUtil.getString("AddGLCategoryPane.IDExist"));
			txtCategoryId.requestFocus();
			return false;
		}

		if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("AddGLCategoryPane.CategoryId")), txtCategoryId,
				this)) {
			return false;
		}
		if (ClientUtil.isNullString(StringUtil.removeLastColon(CompanySettingsUtil.getString("AddGLCategoryPane.Name")), txtName, this)) {
			return false;
		}

		GeneralLedgerCategoryVO vo2 = new GeneralLedgerCategoryVO();
		vo2.setId(txtCategoryId.getText());
		vo2.setName(txtName.getText());
		vo2.setGlType((String) cbGLType.getSelectedItem());
		// Debit and credit accounts are stored as the picker's text.
		vo2.setDebitAccounts(txtDebit.getText());
		vo2.setCreditAccounts(txtCredit.getText());

		// vo is assigned only after every check passed, which is what getFollowingUI relies on.
		vo = AccountingServerActionManager.getInstance().addGLCategory(vo2);
		return true;
	}

	public ClientUI getFollowingUI() throws Exception {
		// Returns null when nothing was added.
		if (vo != null) {
			return GLCategoryActionManager.createUpdateUI(this, vo);
		} else {
			return null;
		}
	}
}
