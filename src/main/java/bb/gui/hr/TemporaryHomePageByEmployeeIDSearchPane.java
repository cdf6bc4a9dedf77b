/*
 * Builds the result screen for a home-page search on temporary worker ids. It subclasses
 * TemporaryListUI inline so that paging, counting and quick search all query the server by
 * employee id, with the same true flag in every call.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Home-page search listing the temporary workers whose id starts with the typed text.
 */
public class TemporaryHomePageByEmployeeIDSearchPane extends HomePageSingleTextFieldSearchPane {
  public TemporaryHomePageByEmployeeIDSearchPane() {
    super(HumanResourceUtil.getString("TemporaryHomePageByEmployeeIDSearchPane.Super"), true);
  }

  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    TemporaryListUI ui = new TemporaryListUI() {
      {
        // An instance initializer runs after the TemporaryListUI constructor, so the operation
        // pane already exists and can show the text that started the search.
        getOperationPane().setSearchText(input);
      }

      // The quick-search pair queries by the searchText it receives. By contrast, queryFromServer
      // and getTotalCount below always use the captured home-page input.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeCardsByEmployeeId(searchText, true, firstIndex, length);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeCardsCountByEmployeeId(searchText, true);
      }

      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeCardsByEmployeeId(input, true, firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeCardsCountByEmployeeId(input, true);
      }

      public String getQuickSearchTitle(String searchText) {
        return HumanResourceUtil.getString("TemporaryHomePageByEmployeeIDSearchPane.Header", searchText);
      }
    };
    ui.setTitle(HumanResourceUtil.getString("TemporaryHomePageByEmployeeIDSearchPane.Title"));
    // The header uses the same key as getQuickSearchTitle, filled here with the home-page input.
    ui.setHeaderTitle(HumanResourceUtil.getString("TemporaryHomePageByEmployeeIDSearchPane.Header", input));
    return ui;
  }
}
