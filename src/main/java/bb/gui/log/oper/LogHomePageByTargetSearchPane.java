/*
 * Builds the operation-log list filtered by target text. getSearchResultUI captures the typed
 * input in an anonymous LogListUI. queryFromServer and getTotalCount keep using that input, while
 * the quick-search overrides use text typed later. All four go through LogServerActionManager's
 * target finder and counter.
 */
package bb.gui.log.oper;

import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * PURPOSE: Use to show logs list that found by target.
 */
public class LogHomePageByTargetSearchPane
    extends HomePageSingleTextFieldSearchPane {

  public LogHomePageByTargetSearchPane() {
    super(LogUtil.getString(
        "LogHomePageByTargetSearchPane.2SearchbyTarget"), true);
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
            findLogsByTarget(searchText, firstIndex, maxCount);
      }

      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return LogServerActionManager.getInstance().
            getLogsCountByTarget(searchText);
      }

      // Unlike getTotalCount, a ServerActionException here is not propagated. Its trace is
      // printed, the error is passed to CommonUI.showException with this UI, and null is returned.
      public Collection queryFromServer(int firstIndex, int maxCount) {
        try {
          return LogServerActionManager.getInstance()
              .findLogsByTarget(input, firstIndex, maxCount);
        }
        catch (ServerActionException ex) {
          ex.printStackTrace();
          CommonUI.showException(this, ex);
          return null;
        }
      }

      public int getTotalCount() throws ServerActionException {
        return LogServerActionManager.getInstance().
            getLogsCountByTarget(input);
      }

      public String getQuickSearchTitle(String searchText) {
        return LogUtil.getString("LogTitle.Target", searchText);
      }
    };
    // The title is fixed translated text, while the header below carries the term.
    ui.setTitle(
        LogUtil.getString(
        "LogHomePageByTargetSearchPane.SearchOperationLogbytarget"));
    // The header is the translated prefix, the term and a period; input "report" gives prefix +
    // "report.".
    ui.setHeaderTitle(LogUtil.getString(
        "LogHomePageByTargetSearchPane.Alloperation")
                      + input + ".");
    return ui;
  }
}
