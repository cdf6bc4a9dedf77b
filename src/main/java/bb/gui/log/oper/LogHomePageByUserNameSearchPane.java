/*
 * Builds the operation-log list filtered by user name from the pane's single text field.
 * getSearchResultUI captures the input in an anonymous LogListUI. queryFromServer and
 * getTotalCount use that captured input, while the quick-search overrides take later typed text.
 * Those overrides call the same user-name finder, counter and title key as LogListUI's own
 * defaults.
 */
package bb.gui.log.oper;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * PURPOSE: Use to show logs list that found by user user name.
 */
public class LogHomePageByUserNameSearchPane
    extends HomePageSingleTextFieldSearchPane {

  public LogHomePageByUserNameSearchPane() {
    super(LogUtil.getString(
        "LogHomePageByUserNameSearchPane.2SearchbyUserName"), true);
  }

  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException {
    LogListUI ui = new LogListUI() {
      {
        // Prefills the quick-search box with the original term so it matches the rows first shown.
        super.getOperationPane().setSearchText(input);
      }

      public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                             int maxCount) throws
          ServerActionException {
        return LogServerActionManager.getInstance().
            findLogsByUserName(searchText, firstIndex, maxCount);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return LogServerActionManager.getInstance().
                getLogsCountByUserName(searchText);
      }

      // A ServerActionException is printed, passed to CommonUI.showException with this UI and
      // turned into a null result. The count query below instead lets its exception propagate.
      public Collection queryFromServer(int firstIndex, int maxCount) {
        try {
          return LogServerActionManager.getInstance()
              .findLogsByUserName(input, firstIndex, maxCount);
        }
        catch (ServerActionException ex) {
          ex.printStackTrace();
          CommonUI.showException(this, ex);
          return null;
        }
      }

      public int getTotalCount() throws ServerActionException {
        return LogServerActionManager.getInstance().
            getLogsCountByUserName(input);
      }

      public String getQuickSearchTitle(String searchText) {
        return LogUtil.getString("LogTitle.UserName", searchText);
      }
    };
    // The title is fixed translated text, while the header below carries the term.
    ui.setTitle(
        LogUtil.getString(
        "LogHomePageByUserNameSearchPane.SearchOperationLogbyuserName"));
    // The header is the translated prefix, the term and a period; input "op" gives prefix + "op.".
    ui.setHeaderTitle(LogUtil.getString(
        "LogHomePageByUserNameSearchPane.AllOperationLogwhoseuserNamestart")
                      + input + ".");
    return ui;
  }
}
