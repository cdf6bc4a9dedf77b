/*
 * Shows a paged list of the users who are currently online, with a quick search by user name and a
 * button that opens a chart view of them. queryFromServer and getTotalCount supply one page and
 * the total for the full list. The quick-search pair does the same for a name filter, and all four
 * call SecurityServerActionManager. Rows are BizboxUserListResult objects, and opening a row shows
 * that user's details by user name.
 */
package bb.gui.security.user;

import bb.common.BizboxUserListResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultActionManager;
import bb.gui.base.ListUIOperationButton;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

/**
 * 所有在线用户列表
 */
public class OnlineUserListUI
    extends AbstractListUI {
  public OnlineUserListUI() {
    setTitle(SecurityUtil.getString("UserHomePage.AllOnlineUsers"));
    setHeaderTitle(SecurityUtil.getString("UserHomePage.AllOnlineUsers"));

    ListUIOperationButton btnTopo = new ListUIOperationButton(
        IconStore.USER_ICON);
    btnTopo.setText(SecurityUtil.getString("OnlineUserListUI.Chart"));
    // The chart view is built only on click; if building it throws ServerActionException, the
    // error is shown over this list and no tab opens.
    btnTopo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          OnlineUserTopoUI ui = new OnlineUserTopoUI();
          AbstractMainUI.getInstance().showTab(ui);
        }
        catch (ServerActionException ex) {
          ClientUtil.showException(OnlineUserListUI.this, ex);
        }
      }
    });
    this.getOperationPane().addRelationButton(btnTopo);

    // Applies the shared window setup to the new button as well.
    ClientUtil.setupWindow(btnTopo);
  }

  /**
   * Declares the row type; getDetailUI casts each row to this class to read its user name.
   */
  protected Class getVOClass() {
    return BizboxUserListResult.class;
  }

  /**
   * 获得在线用户的数据
   *
   * @return 数据
   */
  public Collection queryFromServer(int firstIndex, int length) throws
      ServerActionException {
    // Passes the window start and size straight to the server, which does the paging.
    return SecurityServerActionManager.getInstance().findAllOnlineUsers(
        firstIndex, length);
  }

  /**
   * 获得在线用户的个数
   *
   * @return 个数
   */
  public int getTotalCount() throws ServerActionException {
    // Must count the same set queryFromServer pages through, so page totals and page contents
    // agree.
    return SecurityServerActionManager.getInstance().getAllOnlineUsersCount();
  }

  public Collection getDataOnQuickSearch(String userName, int firstIndex,
                                         int maxLength) throws
      ServerActionException {
    // Same paging as queryFromServer, narrowed to the typed user name; getCountOnQuickSearch sends
    // the same name so its count matches these results.
    return SecurityServerActionManager.getInstance().findOnlineUsersByUserName(
        userName, firstIndex, maxLength);
  }

  public int getCountOnQuickSearch(String userName) throws ServerActionException {
    return SecurityServerActionManager.getInstance().
        getOnlineUsersCountByUserName(userName);
  }

  public String getQuickSearchTitle(String searchText) {
    // For the search text abc the title is the localized label, a space, abc and a period.
    return SecurityUtil.getString("UserHomePage.AllOnlineUsersofuserNamestart") +
        " " + searchText + ".";
  }


  protected AbstractActionManager createActionManager() {
    return new DefaultActionManager(this) {
      // Reporting a detail UI lets each row open one, built by getDetailUI below from the row's
      // user name.
      protected boolean hasDetailUI() {
        return true;
      }

      protected ClientUI getDetailUI(Object o) {
        return UserActionManager.showUser(OnlineUserListUI.this,
                                          ( (BizboxUserListResult) o).
                                          getUserName());
      }
    };
  }
}
