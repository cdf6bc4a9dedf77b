/*
 * Form for adding an expense account, pairing an account number from an account picker with a
 * required type string. add() trims the fields, rejects empty values, sends a new ExpenseAccountVO
 * to the server and keeps the VO the server returns. getFollowingUI then opens that saved account
 * in an update tab.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseAccountVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.textfield.BB2InPutTextFactory;

import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * 
 * <p>
 * Description: add account type and account number pair for expense account
 * </p>
 * 
 */

public class AddAccountTypePane extends AddActionPane {

	TableLayout tablelayout = new TableLayout();

	AccountPickPane txtAccountNumber = new AccountPickPane(true, null, "E");

	JTextField txtType = BB2InPutTextFactory.getInPutMustTextField();

	ExpenseAccountVO vo = null;

	public final static String ADD_TITLE = "2Add Account Type";

	public AddAccountTypePane() {
		try {
			jbInit();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() {
		this.setLayout(tablelayout);
		txtAccountNumber.getTextField().setColumns(10);
		add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil
				.getString("ExpenseHomePage.AccountNumber"))));
		add(txtAccountNumber);
		add(new JLabel(ClientUtil.getRequisiteLabelString(AccountingUtil
				.getString("ExpenseHomePage.Type"))));
		add(txtType);
	}

	/**
	 * Trimming first means a whitespace-only entry counts as empty. On the first empty field a
	 * message is shown, focus moves there and false is returned. Server exceptions propagate to
	 * the caller, and vo is then left unchanged.
	 */
	public boolean add() throws Exception {
		ClientUtil.trimWindowTextFields(this);
		if ("".equalsIgnoreCase(txtAccountNumber.getText())) {
			CommonUI.showMessage(this, AccountingUtil
					.getString("ExpenseHomePage.AccountNumbercannotbenull"));
			txtAccountNumber.requestFocus();
			return false;
		}
		if ("".equalsIgnoreCase(txtType.getText())) {
			CommonUI.showMessage(this, AccountingUtil
					.getString("ExpenseHomePage.AccountTypecannotbenull"));
			txtType.requestFocus();
			return false;
		}
		ExpenseAccountVO tempvo = new ExpenseAccountVO();
		tempvo.setAccountNumber(txtAccountNumber.getText());
		tempvo.setType(txtType.getText());
		// Keeps the server's returned account; getFollowingUI uses it only when it is non-null.
		vo = AccountingServerActionManager.getInstance().addExpenseAccount(
				tempvo);
		return true;
	}

	/**
	 * Always returns null; the update page is opened directly as a main-window tab instead of
	 * being returned.
	 */
	public ClientUI getFollowingUI() throws Exception {
		if (this.vo != null) {
			ExpenseAccountActionManager.showUpdateUI(vo);
		}
		return null;
	}
}
