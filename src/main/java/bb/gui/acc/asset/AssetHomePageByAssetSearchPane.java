/*
 * Single-field search by asset number. The typed text becomes the only criterion for an asset list
 * whose count and paged find calls go to the accounting server. The same text is also formatted
 * into the list's title and header.
 */
package bb.gui.acc.asset;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class AssetHomePageByAssetSearchPane extends HomePageSingleTextFieldSearchPane
{

	public AssetHomePageByAssetSearchPane()
	{
		super(AccountingUtil.getString("AssetHomePageByAssetSearchPane.SearchButton"), true);

	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException
	{
		AssetListUI ui = new AssetListUI()
		{
			{
				// The instance initializer makes the paging pane visible for this list.
				this.getPagingPane().setVisible(true);
			}
			
			@Override
			public int getTotalCount() throws ServerActionException
			{
				// input is captured from the enclosing method, so later count and page calls reuse
				// the text typed when the search ran.
				return AccountingServerActionManager.getInstance().getAssetsCountByAssetNumber(input);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
			{
				return AccountingServerActionManager.getInstance().findAssetsByAssetNumber(input,firstIndex, length);
			}
		};
		ui.setTitle(AccountingUtil.getString("AssetHomePageByAssetSearchPane.Title", input));
		ui.setHeaderTitle(AccountingUtil.getString("AssetHomePageByAssetSearchPane.HeaderTitle", input));
		return ui;
	}
}
