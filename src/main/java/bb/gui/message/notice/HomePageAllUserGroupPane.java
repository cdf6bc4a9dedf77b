/*
 * Home page search entry that lists all user groups. It opens a UserGroupListUI whose total count
 * and paged queries come from the server's "BySelf" group calls.
 */
package bb.gui.message.notice;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.UserGroupListUI;
import bb.gui.message.MessageUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class HomePageAllUserGroupPane extends HomePageBaseSearchPane{

	public HomePageAllUserGroupPane() {
		super(MessageUtil.getString("HomePageAllUserGroupPane.AllUserGroup"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The anonymous subclass replaces how the list counts and fetches rows. firstIndex and
		// maxLength are passed to the server unchanged.
		UserGroupListUI ui = new UserGroupListUI(false) {
			public int getTotalCount() throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().getGroupCountBySelf();
			}
			
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return CompanySettingServerActionManager.getInstance().findGroupsBySelf(firstIndex, maxLength);
			}
			
			public String getHeaderTitle() {
				return MessageUtil.getString("HomePageAllUserGroupPane.AllUserGroup");
			}
		};
		return ui;
	}
}
