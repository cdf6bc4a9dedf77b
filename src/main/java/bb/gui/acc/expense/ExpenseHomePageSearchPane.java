/*
 * Provides a home-page entry that searches expense statements by number and shows them in a paged
 * ExpenseListUI. The typed input is captured once and used for the first query and for the header.
 * The list's quick search runs the same server queries with its own search text. Both the list and
 * the count come from the accounting server, using firstIndex and length to page.
 */
package bb.gui.acc.expense;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class ExpenseHomePageSearchPane extends HomePageSingleTextFieldSearchPane {
	public ExpenseHomePageSearchPane() {
		super(AccountingUtil.getString("ExpenseHomePageLookupPane.2Search"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("EXPENSE"));
	}

	/**
	 * input is final because the anonymous list reads it every time it pages or counts, not just
	 * when it is built.
	 */
	public ClientUI getSearchResultUI(final String input) throws ServerActionException {

		ExpenseListUI ui = new ExpenseListUI() {
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return AccountingServerActionManager.getInstance().findExpensesByExpenseNumber(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance().getExpensesCountByExpenseNumber(input);
			}

			// Quick search reuses the same server query with the text typed in the list, not the
			// original input.
			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
				return AccountingServerActionManager.getInstance().findExpensesByExpenseNumber(searchText, firstIndex, maxLength);
			}

			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return AccountingServerActionManager.getInstance().getExpensesCountByExpenseNumber(searchText);
			}

			public String getHeaderTitle() {
				return AccountingUtil.getString("ExpenseHomePageLookupPane.ExpenseStatementwhichstartwith") + input;
			}

			public String getQuickSearchTitle(String searchText) {
				return AccountingUtil.getString("ExpenseHomePageLookupPane.ExpenseStatementwhichstartwith") + searchText;
			}
		};

		ui.setTitle(AccountingUtil.getString("ExpenseHomePageLookupPane.ExpenseStatement"));
		// The header is set here as well as by getHeaderTitle, both built from the same label
		// followed by the input.
		ui.setHeaderTitle(AccountingUtil.getString("ExpenseHomePageLookupPane.ExpenseStatementwhichstartwith") + input);

		return ui;
	}
}
