/*
 * Home-page button that opens a ChartOfAccountUI loaded with AccountPickPane.getAllChartofAccounts
 * and a localized title, then returns it for display.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.AccountPickPane;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;

public class GLHomePageChartOfAccountsPane extends HomePageBaseSearchPane {

	public GLHomePageChartOfAccountsPane(){
		super(AccountingUtil.getString("GLHomePageChartOfAccountsPane.ChartofAccounts"));
	}
	
	@Override
	public ClientUI getSearchResultUI()
			throws ServerActionException {
		ChartOfAccountUI ui = new ChartOfAccountUI();
		// The cast throws ClassCastException unless the returned list is an ArrayList.
		ui.setVO((ArrayList)AccountPickPane.getAllChartofAccounts());
		ui.setTitle(AccountingUtil.getString("GLHomePageChartOfAccountsPane.ChartofAccount"));
		return ui;
	}

}
