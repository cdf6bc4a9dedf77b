/*
 * Builds the user home page as a single tab whose first group holds the user actions: add user,
 * list all users, list online users, reset expiry dates, and search by user name, employee ID or
 * permission.
 */
package bb.gui.security.user;

import bb.gui.base.BaseHomePage;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class UserHomePage extends BaseHomePage {
	public UserHomePage() {
		super(1); // 只有一页用户的search界面

		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		group.addSearchPane(new UserHomePageAddUserPane());
		JPanel pane = new UserHomePageAllSearchPane();
		group.addSearchPane(pane);
		HomePageBaseSearchPane allOnlineUserPane = new UserHomePageAllOnlineSearchPane();
		group.addSearchPane(allOnlineUserPane);
		// This is the only pane added with a second argument, 2.
		group.addSearchPane(new ResetUsersExpiredDatePane(), 2);
		group.addSearchPane(new UserHomePageSearchByNamePane());
		group.addSearchPane(new UserHomePageSearchByEmployeeIDPane());
		group.addSearchPane(new UserHomePageSearchByPermissionPane());
		setTitle(SecurityUtil.getString("UserHomePage.Title"));
	}
}
