/*
 * Home-page button that opens a ChartOfAccountForCompanyUnitUI, fills it from the UI's own
 * retrieveVO called with null, and returns it for display.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;

public class GLHomePageCompanyUnitChartOfAccountsPane extends
		HomePageBaseSearchPane {

	public GLHomePageCompanyUnitChartOfAccountsPane(){
		super(AccountingUtil.getString("GLHomePageCompanyUnitChartOfAccountsPane.ChartofAccounts"));
	}
	
	@Override
	public ClientUI getSearchResultUI()
			throws ServerActionException {
		ChartOfAccountForCompanyUnitUI ui = new ChartOfAccountForCompanyUnitUI();
		ui.setVO((ArrayList)ui.retrieveVO(null));
		return ui;
	}

}
