/*
 * Home-page pane that opens a paged list of all users; the list's quick search switches to the
 * users whose names match the typed text.
 */
package bb.gui.security.user;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class UserHomePageAllSearchPane extends HomePageBaseSearchPane
{
    public UserHomePageAllSearchPane()
    {
    	//所有的用户信息
        super(SecurityUtil.getString("UserHomePageAllSearchPane.Title"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        UserListUI ui = new UserListUI()
        {
            // Normal paging fetches length rows from firstIndex over all users, with
            // getAllUsersCount as the total.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().findAllUsers(firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().getAllUsersCount();
            }

            // Quick search pages through the name matches, and the count uses the same text so the
            // totals line up with the pages.
            public Collection getDataOnQuickSearch(String userName, int firstIndex, int maxLength)
                    throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().findUsersByUserName(userName, firstIndex, maxLength);
            }

            public int getCountOnQuickSearch(String userName) throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().getUsersCountByUserName(userName);
            }

            public String getQuickSearchTitle(String searchText)
            {
                // For the text jo the title reads the localized prefix followed by " jo.".
                return SecurityUtil.getString("UserHomePageAllSearchPane.UsersofuserNamestart")+ " " + searchText + ".";
            }
        };
        // The title and the header both come from the UserHomePageAllSearchPane key family.
        ui.setTitle(SecurityUtil.getString("UserHomePageAllSearchPane.Title"));
        ui.setHeaderTitle(SecurityUtil.getString("UserHomePageAllSearchPane.HeaderTitle"));
        return ui;
    }

}
