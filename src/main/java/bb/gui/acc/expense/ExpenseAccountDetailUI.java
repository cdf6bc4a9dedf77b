/*
 * Detail window for one expense account, showing its account number, type and description, with a
 * button bar. The edit button opens the update tab for the current VO, and the add button opens
 * the add dialog as a tab. setVO fills the fields, the title and the lookup text. The retrieveVO
 * methods re-read the account from the server by type, and getLookUpPK passes the lookup text
 * through unchanged as that key. The vo field is the state shared by setVO, the retrieveVO methods
 * and the edit listener.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseAccountVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DetailUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.ButtonPane;
import bb.gui.swing.ButtonPaneFactory;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.JTextAreaLabel;
import bb.gui.swing.TableLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * 
 * <p>
 * Description: Detail page of expense account
 * </p>
 * 
 */

public class ExpenseAccountDetailUI extends ClientUI implements DetailUI {

	ButtonPane windowButtonPane = ButtonPaneFactory
			.createButtonPane("help,refresh,edit,add,lookup|close");

	JPanel mainPane = new JPanel(new TableLayout(5, 5, false));

	DisplayTextField txtAccountNumber = new DisplayTextField();

	DisplayTextField txtType = new DisplayTextField();

	JTextAreaLabel txtDescription = new JTextAreaLabel();

	ExpenseAccountVO vo = null;

	/**
	 * setupWindow runs after jbInit so it sees the finished component tree; any exception is
	 * printed and swallowed.
	 */
	public ExpenseAccountDetailUI() {
		try {
			jbInit();
			ClientUtil.setupWindow(this);
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() {
		this.setBorder(BorderFactory.createEmptyBorder(0, 10, 0, 10));
		mainPane.setBorder(ClientUtil.createGeneralTitleBorder());

		this.add(mainPane);
		this.add(windowButtonPane, BorderLayout.SOUTH);

		mainPane.add(new JLabel(AccountingUtil
				.getString("ExpenseAccountDetailUI.AccountNumber")));
		mainPane.add(txtAccountNumber);
		mainPane.add(new JLabel(AccountingUtil
				.getString("ExpenseAccountDetailUI.Type")));
		mainPane.add(txtType);
		mainPane.add(new JLabel(AccountingUtil
				.getString("ExpenseAccountDetailUI.Description")));
		mainPane.add(txtDescription);

		windowButtonPane.setBorder(null);

		// Passes whichever VO setVO last stored, so edits apply to the account currently shown.
		windowButtonPane.getUpdateButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						ExpenseAccountActionManager.showUpdateUI(vo);
					}
				});

		windowButtonPane.getAddButton().addActionListener(
				new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						ClientUI ui = AddUI
								.createAddDialog(
										new AddAccountTypePane(),
										AccountingUtil
												.getString("ExpenseHomePage.2AddAccountType"));
						AbstractMainUI.getInstance().showTab(ui);
					}
				});

	}

	/**
	 * Refetches by the current type but, unlike retrieveVO(Object), neither stores the result in
	 * vo nor updates the fields.
	 */
	public Object retrieveVO() throws ServerActionException {
		return AccountingServerActionManager.getInstance()
				.getExpenseAccountByPk(
						this.vo.getType());
	}

	/**
	 * A null argument is ignored, leaving the previous account displayed. The lookup text is set
	 * to the type, so a lookup starts from the account's key.
	 */
	public void setVO(ExpenseAccountVO vo) {
		if(vo == null)return ;
		windowButtonPane.getLookUpPane().setLookupText(vo.getType());
		this.setTitle(AccountingUtil
				.getString("ExpenseAccountDetailUI.ExpenseAccount")
				+ "  "
				+ vo.getAccountNumber());
		this.vo = vo;
		txtAccountNumber.setText(vo.getAccountNumber());
		txtDescription.setText(vo.getDescription());
		txtType.setText(vo.getType());
	}

	/**
	 * A null key reloads the current type; otherwise key.toString() is the type. A found account
	 * replaces vo, while a null result leaves vo unchanged. The displayed fields are not refreshed
	 * here.
	 */
	public Object retrieveVO(Object key) throws ServerActionException {
		ExpenseAccountVO temp;
		if (key == null) {
			temp = AccountingServerActionManager.getInstance()
					.getExpenseAccountByPk(
							this.vo.getType());
		}
		else {
			temp = AccountingServerActionManager.getInstance()
					.getExpenseAccountByPk(key.toString());
		}
		if (temp != null) {
			vo = temp;
			return vo;
		}
		else {
			return null;
		}

	}

	public Object getLookUpPK(String text) {
		return text;
	}

}
