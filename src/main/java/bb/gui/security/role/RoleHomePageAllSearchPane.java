/*
 * Home-page entry that opens a paged list of every role for the client's current language, with
 * its own tab and header titles.
 */
package bb.gui.security.role;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RoleHomePageAllSearchPane extends HomePageBaseSearchPane {
  public RoleHomePageAllSearchPane() {
    super(SecurityUtil.getString("RoleHomePageAllSearchPane.Title"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RoleListUI ui = new RoleListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        // Passes an empty role id where RoleHomePageSearchPane passes the user's input. The page
        // query and the count take the same arguments, so the list's total agrees with its pages.
        return SecurityServerActionManager.getInstance().findAllRolesByRoleId("",ClientContext.getLanguageCode(),
                                                                              firstIndex,
                                                                              length);
      }

      public int getTotalCount() throws ServerActionException {
        return SecurityServerActionManager.getInstance().getAllRolesByRoleIdCount("",ClientContext.getLanguageCode());
      }
    };
    ui.setTitle(SecurityUtil.getString("RoleHomePageAllSearchPane.Title"));
    ui.setHeaderTitle(SecurityUtil.getString("RoleHomePageAllSearchPane.HeaderTitle"));
    return ui;
  }
}
