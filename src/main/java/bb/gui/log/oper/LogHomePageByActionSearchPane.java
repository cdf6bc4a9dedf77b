/*
 * Builds the operation-log list filtered by action text from the pane's single text field.
 * getSearchResultUI captures that input in an anonymous LogListUI. queryFromServer and
 * getTotalCount keep using the captured input, while the quick-search overrides use whatever text
 * is typed later. Both paths go through LogServerActionManager's action finder and counter.
 */
package bb.gui.log.oper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * PURPOSE: Use to show logs list that found by Action.
 */
public class LogHomePageByActionSearchPane
    extends HomePageSingleTextFieldSearchPane {

  public LogHomePageByActionSearchPane() {
    super(LogUtil.getString(
        "LogHomePageByActionSearchPane.2SearchbyAction"), true);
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
            findLogsByAction(searchText, firstIndex, maxCount);
      }

      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return LogServerActionManager.getInstance().
            getLogsCountByAction(searchText);
      }

      // Uses the captured input, not the quick-search text, so reloading keeps the original
      // filter. Server errors propagate to the caller.
      public Collection queryFromServer(int firstIndex, int maxCount) throws
          ServerActionException {
        return LogServerActionManager.getInstance()
            .findLogsByAction(input, firstIndex, maxCount);
      }

      public int getTotalCount() throws ServerActionException {
        return LogServerActionManager.getInstance().getLogsCountByAction(input);
      }

      public String getQuickSearchTitle(String searchText) {
        return LogUtil.getString("LogTitle.Action", searchText);
      }
    };
    ui.setTitle(LogUtil.getString(
    "LogHomePageByActionSearchPane.SearchOperationLogbyaction"));
    // The header is the translated prefix followed by the term and a period; input "login" gives
    // prefix + "login.".
    ui.setHeaderTitle(LogUtil.getString(
        "LogHomePageByActionSearchPane.AllOperationLogofactionlike")
                      + input + ".");
    return ui;
  }
}
