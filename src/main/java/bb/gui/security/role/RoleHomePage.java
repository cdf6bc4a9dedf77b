/*
 * Builds the role home page, where only tab 0 is used. Its first group holds three entries in this
 * order: add a role, list all roles, and search by role ID.
 */
package bb.gui.security.role;

import bb.gui.base.BaseHomePage;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class RoleHomePage extends BaseHomePage {
  public RoleHomePage() {
    super(1);

    HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    group.addSearchPane(new RoleHomePageAddRolePane());

    JPanel pane = new RoleHomePageAllSearchPane();
    group.addSearchPane(pane);
    group.addSearchPane(new RoleHomePageSearchPane());

    setTitle(SecurityUtil.getString("RoleHomePage.Title"));
  }
}
