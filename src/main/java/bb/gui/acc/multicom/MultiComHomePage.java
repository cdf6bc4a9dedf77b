/*
 * Builds the multi-company home page, whose first tab group holds search panes for structure
 * management, balance sheets and profit-and-loss statements, and sets its localized title.
 */
package bb.gui.acc.multicom;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

public class MultiComHomePage extends BaseHomePage {
	public MultiComHomePage() {
		super(1);

		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new StructureManagementSearchPane());
		group.addSearchPane(new BalanceSheetSearchPane());
		group.addSearchPane(new ProfitLossStatementSearchPane());
		setTitle(AccountingUtil.getString("MultiComHomePage.Title"));
	}
}
