/*
 * Provides the print-setting pane for an expense statement. It shows the statement number and a
 * print language. The number is filled in from the calling ExpenseUI, and the language from the
 * client locale. Before printing, checkInputAndGetData stores the chosen statement in data, which
 * ExpensePrintGenerator reads through getData. If the number is unchanged, the ExpenseVO already
 * open in the ExpenseUI is reused. Otherwise the statement is fetched from the server. The
 * statement number text also serves as the print file name.
 */
package bb.gui.acc.expense;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.LanguageComboBox;
import bb.gui.print.PrintSettingPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.TableLayout;

import java.util.Locale;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class ExpensePrintSettingPane extends PrintSettingPane {
	TableLayout layout = new TableLayout();

	JLabel lbExpenseStatementNumber = new JLabel();

	JLabel lbLanguage = new JLabel();

	JTextField txtExpenseStatementNO = new JTextField();

	LanguageComboBox txtLanguage = new LanguageComboBox();

	ExpenseUI parent = null;

	public ExpensePrintSettingPane(ExpenseUI parent) {
		this.parent = parent;

		// Errors while building the layout are printed, and construction goes on, so the fields
		// are still filled in.
		try {
			jinit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		txtExpenseStatementNO.setText(parent.vo.getExpenseStatement());
		txtLanguage.setSelectedLocal(ClientContext.getLocale());
	}

	void jinit() {
		

		this.setLayout(layout);
	
		
		
		lbLanguage.setText(AccountingUtil
				.getString("ExpensePrintSettingPane.Language"));
		lbExpenseStatementNumber.setText(AccountingUtil
				.getString("ExpensePrintSettingPane.ExpenseStatement"));

		add(lbExpenseStatementNumber);
		add(txtExpenseStatementNO);
		add(lbLanguage);
		add(txtLanguage);

	}

	/**
	 * Check if the expense statement number exists and load its data
	 * 
	 * @return boolean, true if the expense statement was found
	 * @throws Exception
	 */

	public boolean checkInputAndGetData() throws Exception {
		// trim left and right space in text
		ClientUtil.trimWindowTextFields(this);
		// If the number matches the open statement, ignoring case, its in-memory ExpenseVO is used
		// and the server is not called.
		if (parent.vo.getExpenseStatement().equalsIgnoreCase(
				txtExpenseStatementNO.getText())) {
			data = parent.vo;
			return true;
		} else {
			data = AccountingServerActionManager.getInstance().getExpenseByPk(
					txtExpenseStatementNO.getText());
		}
		// If the server finds no statement, the user gets a message built from the typed number
		// and false is returned.
		if (data != null) {
			return true;
		} else {

			CommonUI
					.showMessage(this, AccountingUtil
							.getString("ExpensePrintSettingPane.ExpenseStatementnumber")
							+ " "
							+ txtExpenseStatementNO.getText()
							+ " "
							+ AccountingUtil
									.getString("ExpensePrintSettingPane.doesnotexist"));

			return false;
		}
	}

	public String getPrintFileName() {
		return txtExpenseStatementNO.getText();
	}

	public Locale getSelectedLocale() {
		return txtLanguage.getSelectedLocale();
	}

	public String getPrintDialogTitle() {
		return AccountingUtil
				.getString("ExpensePrintSettingPane.ExpensePrint");
	}
}
