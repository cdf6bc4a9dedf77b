/*
 * Home-page search pane that shares the all-online-users title but opens the online users in an
 * OnlineUserTopoUI view.
 */
package bb.gui.security.user;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class UserHomePageOnlineTopoSearchPane extends HomePageBaseSearchPane
{
    public UserHomePageOnlineTopoSearchPane()
    {
        super(SecurityUtil.getString("UserHomePage.AllOnlineUsers"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new OnlineUserTopoUI();
    }

}
