/*
 * Builds the asset home page from two tabs. The first tab has an assets group of add, lookup and
 * search panes, and an asset-type group. A second tab is created here with two groups:
 * depreciation actions and depreciation reports. Each group's panes show in the order they are
 * added.
 */
package bb.gui.acc.asset;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class AssetHomePage extends BaseHomePage
{
	public AssetHomePage()
	{
		super(2);

		HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
		// Each group begins with a null pane plus a localized label, followed by the panes listed
		// under it.
		group.addSearchPane(null, AccountingUtil.getString("AssetHomePage.Assets"));

		group.addSearchPane(new AssetHomePageAddAssetPane());
		group.addSearchPane(new AssetHomePageLookupSearchPane());
		group.addSearchPane(new AssetHomePageByAssetSearchPane());
		group.addSearchPane(new AssetHomePageAssetBigSearchPane());
		group.addSearchPane(new AssetHomePageAllSearchPane());
		
		// The depreciation tab is filled with its group panes 0 and 1 before addTabPane attaches
		// it to the page.
		HomePageTabPane depreciationPane = new HomePageTabPane(1, 2);
		group = depreciationPane.getGroupPane(0);
		group.addSearchPane(null, AccountingUtil.getString("AssetHomePage.Depreciation"));

		group.addSearchPane(new AssetHomePageDepreciationPane());
		group.addSearchPane(new AssetHomePageDepreciationReportPane());

		group = depreciationPane.getGroupPane(1);
		group.addSearchPane(null, AccountingUtil.getString("AssetHomePage.DepreciationReports"));
		
		group.addSearchPane(new AssetHomePageAssetDisposalReportPane());
		group.addSearchPane(new AssetHomePageAssetAdditionReportPane());
		group.addSearchPane(new AssetHomePageAssetDepreciationHistorySearchPane());

		// The shared group variable is reassigned back to the first tab, whose second group lists
		// asset types.
		group = this.getTabPane(0).getGroupPane(1);
		group.addSearchPane(null, AccountingUtil.getString("AssetHomePage.AssetType"));
		group.addSearchPane(new AllAssetTypeSearchPane());

		this.addTabPane(depreciationPane, AccountingUtil.getString("AssetHomePage.Depreciation"));
		
		this.setTitle(AccountingUtil.getString("AssetHomePage.Title"));
	}
}
