/*
 * Home-page search entry for help server settings whose result is a paged HelpManualListUI. Each
 * call builds an anonymous list UI that fetches one page with findAllHelpServers(firstIndex,
 * maxLength) and the total with getAllHelpServerCount. It then uses the same resource text as both
 * the window and header title.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class HelpManualSettingsPane extends HomePageBaseSearchPane {

	public HelpManualSettingsPane() {
		super(CompanySettingsUtil
				.getString("CompanySettingHomePage.HelpManualSettings"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		HelpManualListUI ui = new HelpManualListUI() {
			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.findAllHelpServers(firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance()
						.getAllHelpServerCount();
			}
		};
		ui
				.setTitle(CompanySettingsUtil
						.getString("CompanySettingHomePage.HelpManualSettings"));
		ui
				.setHeaderTitle(CompanySettingsUtil
						.getString("CompanySettingHomePage.HelpManualSettings"));
		return ui;
	}

}
