/*
 * Home page search entry titled from the AccountChartSetupSearchPane.Title resource. Each call to
 * getSearchResultUI returns a new SetupAccountUI without querying the server.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.acc.account.SetupAccountUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class AccountChartSetupSearchPane extends HomePageBaseSearchPane {
	public AccountChartSetupSearchPane() {
		super(CompanySettingsUtil.getString("AccountChartSetupSearchPane.Title"));
    }
    
    public ClientUI getSearchResultUI() throws ServerActionException {
        return new SetupAccountUI();
    }

}
