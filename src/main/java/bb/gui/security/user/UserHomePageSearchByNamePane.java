/*
 * Home-page pane with one text field that lists users by user name. The entered name drives the
 * first paged query, and the list's quick search reuses the same finder with new text.
 */
package bb.gui.security.user;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class UserHomePageSearchByNamePane extends HomePageSingleTextFieldSearchPane
{
    public UserHomePageSearchByNamePane()
    {
        super(SecurityUtil.getString("UserHomePage.SearchbyUserName"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        UserListUI ui = new UserListUI()
        {
            // Each page request fetches length rows from firstIndex for the captured input;
            // getTotalCount uses the same input so the page count and the data match.
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().findUsersByUserName(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().getUsersCountByUserName(input);
            }

            public Collection getDataOnQuickSearch(String userName, int firstIndex, int maxLength)
                    throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().findUsersByUserName(userName, firstIndex, maxLength);
            }

            public int getCountOnQuickSearch(String userName) throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().getUsersCountByUserName(userName);
            }

            // Unlike the all-users pane, the title puts no space before the text and ends with a
            // quote and a full stop: for jo it is the localized prefix followed by jo'.
            public String getQuickSearchTitle(String searchText)
            {
                return SecurityUtil.getString("UserHomePageSearchByNamePane.Usersstartwith")+ searchText + "'.";
            }
        };
        ui.setTitle(SecurityUtil.getString("UserHomePage.Searchusersbyusername"));
        ui.setHeaderTitle(SecurityUtil.getString("UserHomePage.Searchusersbyusername"));
        return ui;
    }

}
