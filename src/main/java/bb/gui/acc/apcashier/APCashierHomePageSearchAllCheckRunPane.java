/*
 * Offers a home-page entry with no criteria that opens a paged list of every AP check run. The
 * list gets the total from the all-check-runs count and fetches each page with the matching
 * find-all call. The title and header title are both set to the entry's label followed by a
 * period.
 */
package bb.gui.acc.apcashier;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class APCashierHomePageSearchAllCheckRunPane extends HomePageBaseSearchPane
{

	public APCashierHomePageSearchAllCheckRunPane()
	{
		super(AccountingUtil.getString("APCashierHomePageSearchAllCheckRunPane.AllCheckRun"));
	}
	
	public ClientUI getSearchResultUI()
	throws ServerActionException
	{
		// Both overrides ignore any criteria. The count and pages come from the unfiltered server
		// calls, so they stay consistent with each other.
		APCheckRunListUI ui = new APCheckRunListUI()
		{
			public int getTotalCount()
			throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().getAllAccountPayableCheckRunsCount();
			}

			public Collection queryFromServer(int firstIndex, int length)
			throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAllAccountPayableCheckRuns(firstIndex, length);
			}
		};		
		ui.setTitle(AccountingUtil.getString("APCashierHomePageSearchAllCheckRunPane.AllCheckRun")+".");
		ui.setHeaderTitle(AccountingUtil.getString("APCashierHomePageSearchAllCheckRunPane.AllCheckRun")+".");
		return ui;
	}
}
