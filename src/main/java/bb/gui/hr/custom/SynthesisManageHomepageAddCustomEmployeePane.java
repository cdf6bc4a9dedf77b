/*
 * Adds a homepage entry that opens AddCustomEmployeePane; the window title and the button text
 * both come from AddCustomEmployeePane.getTitle, so they always match.
 */
package bb.gui.hr.custom;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SynthesisManageHomepageAddCustomEmployeePane extends HomePageAddPane {
	
	@Override
	public AddActionPane getAddActionPane() {
		return new AddCustomEmployeePane();
	}

	@Override
	public String getAddUiTitle() {
		return AddCustomEmployeePane.getTitle();
	}

	@Override
	public String getButtonText() {
		return AddCustomEmployeePane.getTitle();
	}

}
