package bb.gui.security.permission;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class PermissionHomePageSearchPane extends HomePageSingleTextFieldSearchPane {
    public PermissionHomePageSearchPane() {
        super(SecurityUtil.getString("PermissionHomePageLookupPane.SearchbyPermissionID"), true);
    }

    /**
     * Home-page search that opens a paged list of permissions matching the ID text typed into its
     * single field.
     */
    public ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // input is final because the anonymous list captures it. Every later page or count query
        // reuses the text typed when the search ran, not what the field holds afterwards.
        PermissionListUI listUI = new PermissionListUI() {
            public Collection queryFromServer(int fromIndex, int pageSize) throws ServerActionException {
                return SecurityServerActionManager.getInstance().findPermissionsById(input, ClientContext.getLanguageCode(), fromIndex, pageSize);
            }

            public int getTotalCount() throws ServerActionException {
                return SecurityServerActionManager.getInstance().getPermissionsByIdCount(input);
            }

        };
        // Title and header use the same localized message with the typed text substituted in, so
        // both name the search that produced the list.
        listUI.setTitle(SecurityUtil.getString("PermissionHomePageLookupPane.PermissionStartwith", input));
        listUI.setHeaderTitle(SecurityUtil.getString("PermissionHomePageLookupPane.PermissionStartwith", input));
        return listUI;
    }
}
