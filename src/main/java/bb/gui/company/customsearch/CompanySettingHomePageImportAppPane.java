/*
 * A home-page entry that opens ImportAppPane as its add form and titles it with that pane's title.
 */
package bb.gui.company.customsearch;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CompanySettingHomePageImportAppPane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new ImportAppPane();
	}

	@Override
	public String getAddUiTitle() {
		return ImportAppPane.getTitle();
	}
}
