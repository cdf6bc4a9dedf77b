/*
 * Builds the unfiltered operation-log list for the home page. getSearchResultUI returns a
 * LogListUI whose rows and total count both come from LogServerActionManager's all-logs calls.
 */
package bb.gui.log.oper;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * PURPOSE: Use to show all logs list.
 */
public class LogHomePageAllSearchPane extends HomePageBaseSearchPane {

  public LogHomePageAllSearchPane() {
    super(LogUtil.getString("LogHomePageAllSearchPane.Title"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    LogListUI ui = new LogListUI() {
      // Fetches rows starting at firstIndex, at most maxCount. On a ServerActionException the
      // trace is printed, the error is passed to CommonUI.showException and null is returned
      // instead of rethrowing, while getTotalCount below lets its exception propagate.
      public Collection queryFromServer(int firstIndex, int maxCount) {
        try {
          return LogServerActionManager.getInstance().findAllLogs(
              firstIndex, maxCount);
        }
        catch (ServerActionException ex) {
          ex.printStackTrace();
          CommonUI.showException(this, ex);
          return null;
        }
      }

      public int getTotalCount() throws ServerActionException {
        return LogServerActionManager.getInstance().getAllLogsCount();
      }
    };
    ui.setTitle(LogUtil.getString("LogHomePageAllSearchPane.Title"));
    ui.setHeaderTitle(LogUtil.getString("LogHomePageAllSearchPane.HeaderTitle"));
    return ui;
  }
}
