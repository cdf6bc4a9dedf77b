/*
 * Home-page search entry whose result is a UserGroupListUI fed by the server's system user group
 * queries. Each call builds an anonymous subclass: getTotalCount and queryFromServer delegate to
 * CompanySettingServerActionManager, the latter by first index and page length so the list loads
 * in pages. The header title reuses the entry's own label text.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class HomePageAllSystemUserGroupPane extends HomePageBaseSearchPane {

	public HomePageAllSystemUserGroupPane(){
		super(CompanySettingsUtil.getString("HomePageAllSystemUserGroupPane.AllSystemUserGroup"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		UserGroupListUI ui = new UserGroupListUI(true) {

			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().
					getSystemUserGroupCount();
			}

			public Collection queryFromServer(int firstIndex, int maxLength)
					throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().
					findSystemUserGroup(firstIndex,maxLength);
			}

			public String getHeaderTitle() {
				return CompanySettingsUtil.getString("HomePageAllSystemUserGroupPane.AllSystemUserGroup");
			}

		};
		return ui;
	}

}
