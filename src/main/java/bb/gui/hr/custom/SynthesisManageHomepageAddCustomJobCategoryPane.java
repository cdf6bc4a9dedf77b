/*
 * Adds a homepage entry that opens CustomJobCategoryAddPane, using that pane's static getTitle for
 * both the window title and the button.
 */
package bb.gui.hr.custom;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SynthesisManageHomepageAddCustomJobCategoryPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new CustomJobCategoryAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return CustomJobCategoryAddPane.getTitle();
	}

	@Override
	public String getButtonText() {
		// Swing renders a label that starts with <html> as HTML, so the button shows the same
		// title in blue.
		return "<html><font color=blue>" + CustomJobCategoryAddPane.getTitle() + "</font></html>";
	}

}
