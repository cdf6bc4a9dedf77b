/*
 * Home-page entry that opens an AssetAddPane for creating an asset, and supplies its localized
 * window title and button label through the overrides.
 */
package bb.gui.acc.asset;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class AssetHomePageAddAssetPane extends HomePageAddPane
{
	@Override
	public AddActionPane getAddActionPane()
	{
		return new AssetAddPane();
	}

	@Override
	public String getAddUiTitle()
	{
		return AccountingUtil.getString("AssetHomePage.2AddAsset");
	}

	@Override
	public String getButtonText()
	{
		return AccountingUtil.getString("AssetHomePage.2AddAssetcolor");
	}
}
