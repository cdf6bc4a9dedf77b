/*
 * Launcher that opens an AddCriticalLevelPane. The dialog title and the button label come from the
 * same CompanySettingsUtil key, and the label is wrapped in blue HTML.
 */
package bb.gui.addr.cv;

import bb.gui.base.AddActionPane;
import bb.gui.company.AddCriticalLevelPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class CVAddressHomePageAddCriticalLevelPane extends HomePageAddPane {
	public AddActionPane getAddActionPane() {
		return new AddCriticalLevelPane();
	}

	public String getAddUiTitle() {
		return CompanySettingsUtil.getString("CompanySettingHomePage.2AddCriticalLevel");
	}

	public String getButtonText() {
		return "<html><font color=blue>" + CompanySettingsUtil.getString("CompanySettingHomePage.2AddCriticalLevel") + "</font></html>";
	}

}
