/*
 * Provides a home-page entry that opens a paged list of all expense accounts. The list asks the
 * accounting server for one page at a time, from firstIndex for length rows. It takes the total
 * row count from a separate count call.
 */
package bb.gui.acc.expense;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ExpenseHomePageAllAcountPane extends HomePageBaseSearchPane {

	public ExpenseHomePageAllAcountPane() {

		super(AccountingUtil
				.getString("ExpenseHomePage.AllAccountType"));

	}

	public ClientUI getSearchResultUI() throws ServerActionException {

		// The anonymous subclass supplies the list's data source. Paging is done by the server,
		// with no filter.
		ExpenseAccountListUI ui = new ExpenseAccountListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {

				return AccountingServerActionManager.getInstance()
						.findAllExpenseAccount(firstIndex, length);

			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance()
						.getAllExpenseAccountCount();

			}

			@Override
			public String getHeaderTitle() {
				return AccountingUtil
						.getString("ExpenseHomePage.AllExpenseAccountType");
			}

		};

		return ui;

	}
}
