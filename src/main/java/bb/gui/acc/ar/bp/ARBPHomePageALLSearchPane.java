/*
 * Home-page search entry that lists every accounting boilerplate. getSearchResultUI returns an
 * anonymous ARBPListUI whose plain paging reads all records with their total count, while its
 * quick search filters by boilerplate id. Both kinds of query take a first index and a length, so
 * the list fetches one page at a time.
 */
package bb.gui.acc.ar.bp;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ARBPHomePageALLSearchPane extends HomePageBaseSearchPane 
{

	public ARBPHomePageALLSearchPane()
	{
		super(AccountingUtil.getString("ARBPHomePageALLSearchPane.ALLARBP"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		ARBPListUI ui = new ARBPListUI() 
		{	
			// Quick search uses the text typed into the list, not anything from this pane.
			@Override
			public Collection getDataOnQuickSearch(String searchText,
					int firstIndex, int length) throws ServerActionException {
				return AccountingServerActionManager.getInstance().findArBPByBPId(searchText, firstIndex, length);
			}
			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance().getArBPCountByBPId(searchText);
			}

			// Pages through every record, for example firstIndex 0 and maxLength 20 for the first
			// twenty. getTotalCount must match this query for the page count to be right.
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return AccountingServerActionManager.getInstance().findAllArBP(firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return AccountingServerActionManager.getInstance().getAllArBPCount();
			}

		};
		ui.setTitle(AccountingUtil.getString("ARBPHomePageALLSearchPane.AllARBoilerplate"));
		ui.setHeaderTitle(AccountingUtil.getString("ARBPHomePageALLSearchPane.AllARBoilerplate"));
		return ui;
	}
	
}
