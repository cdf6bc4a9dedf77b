/*
 * Home-page search pane that, when run, returns a paged list of all permissions with their text in
 * the client's language.
 */
package bb.gui.security.permission;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class PermissionHomePageAllSearchPane extends HomePageBaseSearchPane {
    public PermissionHomePageAllSearchPane() {
        super(SecurityUtil.getString("PermissionHomePageAllSearchPane.Title"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The anonymous subclass supplies the two queries the paged list needs: one page of rows
        // starting at fromIndex, and the total count used for paging.
        PermissionListUI listUI = new PermissionListUI() {
            public Collection queryFromServer(int fromIndex, int pageSize) throws ServerActionException {
                // The language code is read on every page request, so each page uses the language
                // the client has set when that page loads.
                return SecurityServerActionManager.getInstance().findAllPermissionWithLanguage(true, ClientContext.getLanguageCode(), fromIndex, pageSize);
            }

            public int getTotalCount() throws ServerActionException {
                return SecurityServerActionManager.getInstance().getAllPermissionCount(true);
            }

        };
        listUI.setTitle(SecurityUtil.getString("PermissionHomePageAllSearchPane.Title"));
        listUI.setHeaderTitle(SecurityUtil.getString("PermissionHomePageAllSearchPane.HeaderTitle"));
        return listUI;
    }
}
