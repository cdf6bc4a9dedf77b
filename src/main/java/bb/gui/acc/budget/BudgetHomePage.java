/*
 * Builds the budget home page by adding the cash-flow budget, fiscal-year budget and fiscal-year
 * budget report search panes to the first group of the first tab, then sets the localized title.
 */
package bb.gui.acc.budget;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

public class BudgetHomePage extends BaseHomePage {

	public BudgetHomePage() {
		super(1);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new CashFlowBudgetSearchPane());
		group.addSearchPane(new FiscalYearBudgetSearchPane());
		group.addSearchPane(new FiscalYearBudgetReportSearchPane());

		setTitle(AccountingUtil.getString("BudgetHomePage.Budget"));
	}
}
