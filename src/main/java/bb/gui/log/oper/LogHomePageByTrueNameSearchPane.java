/*
 * Builds the operation-log list filtered by a user's true name from the pane's single text field.
 * getSearchResultUI captures the input in an anonymous LogListUI. queryFromServer and
 * getTotalCount always use that captured input, while the quick-search overrides use later typed
 * text. All of them go through LogServerActionManager's true-name finder and counter.
 */
package bb.gui.log.oper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * PURPOSE: Use to show logs list that found by user TrueName.
 */
public class LogHomePageByTrueNameSearchPane
    extends HomePageSingleTextFieldSearchPane {

  public LogHomePageByTrueNameSearchPane() {
    super(LogUtil.getString(
        "LogHomePageByTrueNameSearchPane.2SearchbyLegalName"), true);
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
            findLogsByTrueName(searchText, firstIndex, maxCount);
      }

      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return LogServerActionManager.getInstance().
            getLogsCountByTrueName(searchText);
      }

      // Server errors propagate to the caller, as they do from the count query below.
      public Collection queryFromServer(int firstIndex, int maxCount) throws ServerActionException {
        return LogServerActionManager.getInstance().
            findLogsByTrueName(input, firstIndex, maxCount);
      }

      public int getTotalCount() throws ServerActionException {
        return LogServerActionManager.getInstance().getLogsCountByTrueName(
            input);
      }

      public String getQuickSearchTitle(String searchText) {
        // Substitutes searchText into the translated LogTitle.TrueName pattern for the
        // quick-search title.
        return LogUtil.getString("LogTitle.TrueName", searchText);
      }
    };
    // Title and header share the same text: the prefix, the input and a period, so input "An"
    // gives prefix + "An.".
    ui.setTitle(LogUtil.getString(
        "LogHomePageByTrueNameSearchPane.AllOperationLogLegalNamestartingwith")
                + input+ ".");
    ui.setHeaderTitle(LogUtil.getString(
        "LogHomePageByTrueNameSearchPane.AllOperationLogLegalNamestartingwith")
            + input+ ".");
    return ui;
  }
}
