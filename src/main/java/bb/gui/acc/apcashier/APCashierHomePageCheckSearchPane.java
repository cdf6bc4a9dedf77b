/*
 * Looks up AP checks by check number from a single home-page text field. It returns an
 * APCheckListUI whose count and page queries both use the typed number. The input is also copied
 * into the list's own search text and titles.
 */
package bb.gui.acc.apcashier;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class APCashierHomePageCheckSearchPane extends HomePageSingleTextFieldSearchPane
{

	public APCashierHomePageCheckSearchPane()
	{
		super(AccountingUtil.getString("APCashierHomePageCheckSearchPane.2SearchCheck"), true);
	}

	protected ClientUI getSearchResultUI(final String input)
	throws ServerActionException
	{
		// The list carries the input forward. A later count or page request repeats the same
		// check-number lookup.
		APCheckListUI ui = new APCheckListUI()
		{
			public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAccountPayableChecksByCheckNumber(input, firstIndex, length);
			}

			public int getTotalCount()
			throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAccountPayableChecksCountByCheckNumber(input);
			}
		};
		// The list's operation pane starts with the same text the user typed on the home page.
		ui.getOperationPane().setSearchText(input);
		// The title and header title are the same localized prefix followed directly by the input
		// and a period. For example, input 1001 gives the prefix, then "1001.".
		ui.setTitle(AccountingUtil.getString("APCashierHomePageCheckSearchPane.APcheckwithNumber")+input+".");
		ui.setHeaderTitle(AccountingUtil.getString("APCashierHomePageCheckSearchPane.APcheckwithNumber")+input+".");
		return ui;
	}
}
