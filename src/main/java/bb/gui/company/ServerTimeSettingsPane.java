/*
 * Home-page search entry titled with the localized server time settings label. Each search creates
 * a new ServerTimeSettingsUI.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ServerTimeSettingsPane extends HomePageBaseSearchPane{

	public ServerTimeSettingsPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.ServerTimeSettings"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new ServerTimeSettingsUI();
	}

}
