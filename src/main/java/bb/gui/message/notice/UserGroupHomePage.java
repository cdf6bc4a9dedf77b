/*
 * Builds a home page with one tab for user-group management, whose first group pane gets two
 * search panes in this order: one for adding a group and one for listing all groups.
 */
package bb.gui.message.notice;

import bb.gui.base.BaseHomePage;
import bb.gui.message.MessageUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

public class UserGroupHomePage extends BaseHomePage {
	public UserGroupHomePage() {
		super(1);
		HomePageGroupPane group = getTabPane(0).getGroupPane(0);
		
		group.addSearchPane(new HomePageUserGroupAddPane());

		group.addSearchPane(new HomePageAllUserGroupPane());
		setTitle(MessageUtil.getString("UserGroupHomePage.UserGroupManagement"));
	}
}
