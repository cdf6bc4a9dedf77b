/*
 * Home-page entry that opens the same AddRolePane used by the list's add action. The dialog uses
 * the home-page title, and the button text is the localized label coloured blue with HTML.
 */
package bb.gui.security.role;

import bb.gui.base.AddActionPane;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class RoleHomePageAddRolePane extends HomePageAddPane {
  public RoleHomePageAddRolePane() {
    super();
  }


  public AddActionPane getAddActionPane() {
    return new AddRolePane();
  }

  public String getAddUiTitle() {
    return SecurityUtil.getString("RoleHomePage.Title");
  }

  public String getButtonText() {
    return "<html><font color=blue>" +
      SecurityUtil.getString("RoleHomePage.2AddRolescolor") + "</font></html>";
  }

}
