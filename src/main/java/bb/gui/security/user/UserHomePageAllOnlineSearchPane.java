/*
 * Home-page search pane titled with the localized all-online-users text; each search opens a new
 * OnlineUserListUI and takes no query input.
 */
package bb.gui.security.user;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class UserHomePageAllOnlineSearchPane extends HomePageBaseSearchPane
{
    public UserHomePageAllOnlineSearchPane()
    {
    	//在线用户界面 
    	super(SecurityUtil.getString("UserHomePage.AllOnlineUsers"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        return new OnlineUserListUI();
    }

}
