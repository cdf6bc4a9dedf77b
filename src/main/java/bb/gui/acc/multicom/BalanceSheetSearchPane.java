/*
 * Home page search pane whose search action opens the consolidated balance sheet report through
 * MulticomUtil and returns null instead of a result screen.
 */
package bb.gui.acc.multicom;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

/**
 * 
 * 资产负债表
 * 
 */
public class BalanceSheetSearchPane extends HomePageBaseSearchPane {

	public BalanceSheetSearchPane() {
		super(AccountingUtil.getString("BalanceSheetSearchPane.Title"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		MulticomUtil.showBalanceSheetReportUI();
		return null;
	}

}
