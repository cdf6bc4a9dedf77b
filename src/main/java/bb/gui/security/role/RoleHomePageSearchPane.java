/*
 * Home-page entry that takes role ID text from a single field and opens a paged list of the roles
 * the server matches for that text. The input is also shown in the tab and header titles.
 */
package bb.gui.security.role;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RoleHomePageSearchPane extends HomePageSingleTextFieldSearchPane {
  public RoleHomePageSearchPane() {
    super(SecurityUtil.getString("RoleHomePageLookupPane.SearchbyRoleID"), true);
  }

  public ClientUI getSearchResultUI(final String input) throws ServerActionException {
    // The language is read once when the search is made, so every later page and the count use the
    // same language code.
    final String language = ClientContext.getLanguageCode();
    RoleListUI ui = new RoleListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return SecurityServerActionManager.getInstance().findAllRolesByRoleId(input,language,firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return SecurityServerActionManager.getInstance().getAllRolesByRoleIdCount(input,language);
      }
    };
    // The tab title and the header show the same localized text, filled with the input.
    ui.setTitle(SecurityUtil.getString("RoleHomePageLookupPane.AllRolesStartwith", input));
    ui.setHeaderTitle(SecurityUtil.getString("RoleHomePageLookupPane.AllRolesStartwith", input));
    return  ui;

  }

}
