/*
 * A home-page entry that opens the custom search add form, using that form's title for both the
 * dialog and a blue-styled button label.
 */
package bb.gui.company.customsearch;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CompanySettingHomePageAddCustomSearchPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new CustomSearchAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return CustomSearchAddPane.getTitle();
	}
	
	@Override
	public String getButtonText() {
		// Wrapping the label in HTML lets the Swing button render it in blue.
		return "<html><font color=blue>"+CustomSearchAddPane.getTitle()+"</font></html>";
	}

}
