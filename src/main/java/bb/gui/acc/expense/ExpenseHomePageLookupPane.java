/*
 * Looks up one expense statement by its exact number and shows it in an ExpenseUI. The text field
 * starts with a search prefix for the current year. If no statement matches, a no-data message is
 * shown and no UI is returned.
 */
package bb.gui.acc.expense;

import bb.common.ExpenseVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ExpenseHomePageLookupPane extends HomePageSingleTextFieldSearchPane {
	public ExpenseHomePageLookupPane() {
		super(AccountingUtil.getString("ExpenseHomePageLookupPane.2LookUPExpense"), false);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("EXPENSE"));

	}

	public ClientUI getSearchResultUI(String input) throws ServerActionException {
		try {
			ExpenseVO vo = AccountingServerActionManager.getInstance().getExpenseByPk(input);

			if (vo == null) {
				CommonUI.showNoData(this);
				return null;
			}

			ExpenseUI ui = new ExpenseUI();

			ui.setVO(vo);

			return ui;

		} catch (ServerActionException ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
}
