/*
 * Builds the operation-log list filtered by last name from the pane's single text field. The
 * captured input drives queryFromServer and getTotalCount. The quick-search overrides query with
 * whatever text is typed afterwards. Both paths use LogServerActionManager's last-name finder and
 * counter.
 */
package bb.gui.log.oper;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.LogServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * PURPOSE: Use to show logs list that found by last name.
 */
public class LogHomePageByLastNameSearchPane
    extends HomePageSingleTextFieldSearchPane {

  public LogHomePageByLastNameSearchPane() {
    super(LogUtil.getString(
        "LogHomePageByLastNameSearchPane.2SearchbyLastName"), true);
  }

  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException {
    LogListUI ui = new LogListUI() {
      {
        // Shows the original term in the quick-search box so it matches the rows first loaded.
        super.getOperationPane().setSearchText(input);
      }

      public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                             int maxCount) throws
          ServerActionException {
        return LogServerActionManager.getInstance().
            findLogsByLastName(searchText, firstIndex, maxCount);
      }

      public int getCountOnQuickSearch(String searchText) throws
          ServerActionException {
        return LogServerActionManager.getInstance()
            .getLogsCountByLastName(searchText);
      }

      // Server errors propagate to the caller rather than being handled here.
      public Collection queryFromServer(int firstIndex, int maxCount) throws
          ServerActionException {
        return LogServerActionManager.getInstance().
            findLogsByLastName(input, firstIndex, maxCount);
      }

      public int getTotalCount() throws ServerActionException {
        return LogServerActionManager.getInstance()
            .getLogsCountByLastName(input);
      }

      public String getQuickSearchTitle(String searchText) {
        // Substitutes searchText into the translated LogTitle.LastName pattern for the
        // quick-search title.
        return LogUtil.getString("LogTitle.LastName", searchText);
      }
    };
    // Title and header are identical. Each is the translated prefix with the term appended
    // directly, with no separator or trailing period; input "abc" gives prefix + "abc".
    ui.setTitle(LogUtil.getString(
        "LogHomePageByLastNameSearchPane.AllOperationLoglastName")+ input);
    ui.setHeaderTitle(LogUtil.getString(
        "LogHomePageByLastNameSearchPane.AllOperationLoglastName")+ input);
    return ui;
  }
}
