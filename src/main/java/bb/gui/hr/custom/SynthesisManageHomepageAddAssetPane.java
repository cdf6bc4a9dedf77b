/*
 * Adds a homepage entry that opens CustomAssetAddPane for a new asset. The add window title and
 * the button text share one resource key, so they always read the same.
 */
package bb.gui.hr.custom;

import bb.gui.base.AddActionPane;
import bb.gui.hr.HumanResourceUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SynthesisManageHomepageAddAssetPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new CustomAssetAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return HumanResourceUtil.getString("SynthesisManageHomepageAddAssetPane.2AddAsset");
	}

	@Override
	public String getButtonText() {
		return HumanResourceUtil.getString("SynthesisManageHomepageAddAssetPane.2AddAsset");
	}

}
