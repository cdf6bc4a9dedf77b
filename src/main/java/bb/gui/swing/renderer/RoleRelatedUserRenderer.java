/*
 * Opens a paged list of the users holding the role in a clicked RoleListResult row. Two anonymous
 * list screens are built over the same role id; both page through findUsersByRole and count with
 * getUsersCountByRole. The lite2 screen is shown when the main UI is a Lite2MainUI, and the
 * general UserListUI otherwise. Values of other types are ignored.
 */
package bb.gui.swing.renderer;

import bb.app.lite2.Lite2MainUI;
import bb.common.RoleListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.security.SecurityUtil;
import bb.gui.security.user.UserListUI;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.CenteredHyperRenderer;

import java.awt.Component;
import java.util.Collection;

/**
 * The renderer is for rendering the roleTable
 * 
 */
public class RoleRelatedUserRenderer extends CenteredHyperRenderer implements CustomRenderer {

    public void actionPerformed(Component parent, Object value) {
        if (value instanceof RoleListResult) {
            // roleID is final so the anonymous classes can capture it, and every page fetch and
            // count uses this one id.
            final String roleID = ((RoleListResult) value).getRoleId();
            UserListUI ui = new UserListUI() {
                // firstIndex and maxLength go straight to the server, so the list screen decides
                // the paging window.
                public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                    return SecurityServerActionManager.getInstance().findUsersByRole(roleID, firstIndex, maxLength);
                }

                public int getTotalCount() throws ServerActionException {
                    return SecurityServerActionManager.getInstance().getUsersCountByRole(roleID);
                }

                public String getHeaderTitle() {
                    // Only the general screen overrides the header, filling in the role id through
                    // the localized key.
                    return SecurityUtil.getString("RoleListUI.UsersForRoleHeaderTitle", roleID);
                }
            };
            // Both screens are built on every click even though only one is shown.
            bb.app.lite2.security.user.UserListUI appListUI = new bb.app.lite2.security.user.UserListUI() {
                @Override
                public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                    return SecurityServerActionManager.getInstance().findUsersByRole(roleID, firstIndex, length);
                }

                @Override
                public int getTotalCount() throws ServerActionException {
                    return SecurityServerActionManager.getInstance().getUsersCountByRole(roleID);
                }
            };
            if (AbstractMainUI.getInstance() instanceof Lite2MainUI) {
                AbstractMainUI.getInstance().showTab(appListUI);
            } else {
                AbstractMainUI.getInstance().showTab(ui);
            }
        }
    }


}
