/*
 * Builds the expense home page with two groups in its first tab. The first group holds a labelled
 * entry, a lookup pane for a single statement and a search pane for statements. The second group
 * holds an add-account-type entry, another labelled entry and a pane that lists every expense
 * account.
 */
package bb.gui.acc.expense;

import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddUI;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;

public class ExpenseHomePage extends BaseHomePage {
	public ExpenseHomePage() {
		super(2);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);

		// Passing null with a text adds a labelled entry that has no pane of its own.
		group.addSearchPane(null, AccountingUtil
				.getString("ExpenseHomePage.ExpenseAccount"));

		group.addSearchPane(new ExpenseHomePageLookupPane());
		group.addSearchPane(new ExpenseHomePageSearchPane());

		group = getTabPane(0).getGroupPane(1);

		// The label is wrapped in HTML so that it shows in blue.
		HomePageBaseSearchPane addPartPane = new HomePageBaseSearchPane(
				"<html><font color=blue>"
						+ AccountingUtil
								.getString("ExpenseHomePage.2AddAccountType")
						+ "</font></html>") {
			@Override
			public ClientUI getSearchResultUI() throws ServerActionException {
				// Opening this entry shows an add dialog built around AddAccountTypePane instead
				// of a search result.
				return AddUI.createAddDialog(new AddAccountTypePane(),
						AccountingUtil
								.getString("ExpenseHomePage.2AddAccountType"));
			}
		};
		addPartPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
		addPartPane.getSearchButton().setIcon(IconStore.ADD_ICON);

		group.addSearchPane(addPartPane);

		group.addSearchPane(null, AccountingUtil
				.getString("ExpenseHomePage.ExpenseAccountType"));

		group.addSearchPane(new ExpenseHomePageAllAcountPane());

		setTitle(AccountingUtil.getString("ExpenseHomePage.ExpenseHome"));

	}

}
