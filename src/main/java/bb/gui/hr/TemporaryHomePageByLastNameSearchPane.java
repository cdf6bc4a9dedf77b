/*
 * Builds a single-text-field home-page search that lists employee cards whose last name matches
 * the typed text. getSearchResultUI receives that text and returns an anonymous TemporaryListUI.
 * Its paged query and count stay bound to the text. Its quick-search methods follow the list's own
 * search box, which is pre-filled with the same text.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class TemporaryHomePageByLastNameSearchPane extends HomePageSingleTextFieldSearchPane {
  public TemporaryHomePageByLastNameSearchPane() {
    super(HumanResourceUtil.getString("EmployeeHomePageByLastNameSearchPane.Super"), true);
  }

  /**
   * input is the text from the single field; it is captured by the anonymous list and stays fixed
   * for its paged loads and header.
   */
  protected ClientUI getSearchResultUI(String input) throws ServerActionException {
    TemporaryListUI ui = new TemporaryListUI() {
      {
        // Seeds the quick-search box so that the first quick search repeats the original query.
        getOperationPane().setSearchText(input);
      }

      // Quick search pages through matches for the box's current text; its count method below must
      // use the same text so totals line up.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeCardsByLastName(searchText,
            true, firstIndex, length);
      }

      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeCardsByLastNameCount(searchText, true);
      }

      // Paged loads always use the original input, not later edits to the search box.
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeCardsByLastName(input, true,
            firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeCardsByLastNameCount(input, true);
      }

      public String getQuickSearchTitle(String searchText) {
        return HumanResourceUtil.getString("EmployeeHomePageByLastNameSearchPane.Header", searchText);
      }
    };
    ui.setTitle(HumanResourceUtil.getString("EmployeeHomePageByLastNameSearchPane.Title"));
    String key = "EmployeeHomePageByLastNameSearchPane.Header";
    // The header shows the searched name as the message argument, for example "Smith" for a search
    // on Smith.
    String text = HumanResourceUtil.getString(key, input);
    ui.setHeaderTitle(text);
    return ui;
  }
}
