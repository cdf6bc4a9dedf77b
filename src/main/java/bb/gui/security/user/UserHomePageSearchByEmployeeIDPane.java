/*
 * Home-page pane with one text field that lists users by employee ID. The entered value drives the
 * first paged query, and the list's quick search reruns the same server queries with a newly typed
 * ID.
 */
package bb.gui.security.user;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class UserHomePageSearchByEmployeeIDPane extends HomePageSingleTextFieldSearchPane
{
    public UserHomePageSearchByEmployeeIDPane()
    {
        super(SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.SearchbyEmployeeID"), true);
    }

    public ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        // input is final so the anonymous list can keep using it for every page and count request
        // after this method returns.
        UserListUI ui = new UserListUI()
        {
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().findUsersByEmployeeId(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().getUsersByEmployeeIdCount(input);
            }

            // Quick search calls the same finder and counter as the first query, only with the
            // typed text in place of input.
            public Collection getDataOnQuickSearch(String employeeID, int firstIndex, int maxLength)
                    throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().findUsersByEmployeeId(employeeID, firstIndex,
                        maxLength);
            }

            public int getCountOnQuickSearch(String employeeID) throws ServerActionException
            {
                return SecurityServerActionManager.getInstance().getUsersByEmployeeIdCount(employeeID);
            }

            // The quick-search title ignores searchText and reuses the all-users text that also
            // serves as the title and header below.
            public String getQuickSearchTitle(String searchText)
            { //所有的用户
                return SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.AllUsers");
            }
        };
        //所有的用户
        ui.setTitle(SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.AllUsers"));
        ui.setHeaderTitle(SecurityUtil.getString("UserHomePageSearchByEmployeeIDPane.AllUsers"));
        return ui;
    }

}
