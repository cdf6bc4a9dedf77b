/*
 * Home page search entry titled from the AccountBalanceSetupSearchPane.Super resource. Each call
 * to getSearchResultUI returns a new SetupBalanceUI without querying the server.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.acc.balance.SetupBalanceUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class AccountBalanceSetupSearchPane extends HomePageBaseSearchPane {

	public AccountBalanceSetupSearchPane(){
		super(CompanySettingsUtil.getString("AccountBalanceSetupSearchPane.Super"));
	}
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new SetupBalanceUI();
	}

}
