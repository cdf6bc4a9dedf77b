/*
 * Adds a homepage entry that opens CustomGoodsBreedAddPane, using that pane's static getTitle for
 * both the window title and the button.
 */
package bb.gui.hr.custom;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SynthesisManageHomepageAddCustomGoodsBreedPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new CustomGoodsBreedAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return CustomGoodsBreedAddPane.getTitle();
	}

	@Override
	public String getButtonText() {
		// Swing renders a label that starts with <html> as HTML, so the button shows the same
		// title in blue.
		return "<html><font color=blue>" + CustomGoodsBreedAddPane.getTitle() + "</font></html>";
	}

}
