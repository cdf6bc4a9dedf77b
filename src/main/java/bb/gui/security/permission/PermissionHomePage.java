/*
 * Builds the permission home page with one tab. Its first group holds two search panes: one that
 * lists every permission and one that searches by permission ID.
 */
package bb.gui.security.permission;

import bb.gui.base.BaseHomePage;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class PermissionHomePage extends BaseHomePage {
    public PermissionHomePage() {
        super(1);

        HomePageGroupPane group = getTabPane(0).getGroupPane(0);

        JPanel panel = new PermissionHomePageAllSearchPane();
        group.addSearchPane(panel);
        group.addSearchPane(new PermissionHomePageSearchPane());

        setTitle(SecurityUtil.getString("PermissionHomePage.PermissionBox"));
    }

}
