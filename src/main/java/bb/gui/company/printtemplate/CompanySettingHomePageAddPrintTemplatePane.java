/*
 * Gives the home page an entry that opens the print-template add pane, with the add pane's title
 * as both the dialog title and a blue HTML button label.
 */
package bb.gui.company.printtemplate;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class CompanySettingHomePageAddPrintTemplatePane extends HomePageAddPane {

	@Override
	public AddActionPane getAddActionPane() {
		return new PrintTemplateAddPane();
	}

	@Override
	public String getAddUiTitle() {
		return PrintTemplateAddPane.getTitle();
	}

	@Override
	public String getButtonText() {
		return "<html><font color=blue>"
				+ PrintTemplateAddPane.getTitle() + "</font></html>";
	}

}
