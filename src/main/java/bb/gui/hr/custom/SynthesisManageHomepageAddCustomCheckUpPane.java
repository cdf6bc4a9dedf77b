/*
 * Adds a homepage entry that opens AddCustomCheckUpPane, titled by that pane's static getTitle;
 * the button text is inherited from HomePageAddPane.
 */
package bb.gui.hr.custom;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SynthesisManageHomepageAddCustomCheckUpPane extends
		HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new AddCustomCheckUpPane();
	}

	@Override
	public String getAddUiTitle() {
		return AddCustomCheckUpPane.getTitle();
	}

}
