/*
 * Home-page pane whose button opens an unfiltered, paged list of every asset. The total count and
 * each page come from the accounting server manager, and every fetched page passes through
 * getTotalData before it is returned.
 */
package bb.gui.acc.asset;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class AssetHomePageAllSearchPane extends HomePageBaseSearchPane
{

	public AssetHomePageAllSearchPane()
	{
		super(AccountingUtil.getString("AssetHomePageAllSearchPane.SearchButton"));

	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		AssetListUI ui = new AssetListUI()
		{
			{
				// The instance initializer removes the quick-search pane from the list's operation
				// pane, since this list takes no filter.
				this.getOperationPane().deleteQuickSearchPane();
			}
			
			@Override
			public int getTotalCount() throws ServerActionException
			{
				// This works as a pair with queryFromServer: the total count sizes the paging, and
				// each query fetches length rows from firstIndex.
				return AccountingServerActionManager.getInstance().getAllAssetsCount();
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				Collection data = AccountingServerActionManager.getInstance().findAllAssets(firstIndex, length);
				return getTotalData(data);
			}
		};
		ui.setTitle(AccountingUtil.getString("AssetHomePageAllSearchPane.Title"));
		ui.setHeaderTitle(AccountingUtil.getString("AssetHomePageAllSearchPane.HeaderTitle"));
		return ui;
	}

}
