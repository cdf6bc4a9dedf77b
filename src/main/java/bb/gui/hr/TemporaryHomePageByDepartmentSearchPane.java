/*
 * Builds a one-row home-page search that lists employee cards by department. getSearchResultUI
 * reads the department combo box and returns an anonymous TemporaryListUI. The list's paged query
 * and count use that fixed department. Its quick-search methods use whatever text is in the list's
 * search box, which starts out holding the same department.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class TemporaryHomePageByDepartmentSearchPane extends HomePageMultiRowSearchPane {
  public TemporaryHomePageByDepartmentSearchPane() {
    super(new String[]{HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.Department")},
          new JComponent[]{new DepartmentComboBox()},
          HumanResourceUtil.getString("EmployeeHomePageByDepartmentSearchPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // The selected department's display text is captured once here and becomes the fixed filter
    // for the initial query and header; with no department listed or typed it is empty.
    Object department = ((DepartmentComboBox) getInputComponent(0)).getSelectedItem();
    String input = department == null ? "" : department.toString();
    // The anonymous list captures input, so every later paged load reuses the department chosen at
    // the moment of the search.
    TemporaryListUI ui = new TemporaryListUI() {
      {
        // Pre-fills the quick-search box with the department, so the box matches the rows first
        // shown.
        getOperationPane().setSearchText(input);
      }

      // Quick search queries by the current search-box text rather than by input; firstIndex and
      // length select one page, as in queryFromServer.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeCardsByDepartment(searchText, true, firstIndex, length);
      }

      // Must use the same text as getDataOnQuickSearch so the page count agrees with the rows
      // returned.
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeCardsByDepartmentCount(searchText, true);
      }

      // Normal and paged loads stay tied to the captured department even after the search box is
      // edited.
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeCardsByDepartment(input, true, firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeCardsByDepartmentCount(input, true);
      }

      public String getQuickSearchTitle(String searchText) {
        return HumanResourceUtil.getString("EmployeeHomePageByDepartmentSearchPane.Header",
                                           searchText);
      }
    };
    ui.setTitle(HumanResourceUtil.getString("EmployeeHomePageByDepartmentSearchPane.Title"));
    String key = "EmployeeHomePageByDepartmentSearchPane.Header";
    // The department text fills the header message's argument, the same key that
    // getQuickSearchTitle formats with the typed text.
    String text = HumanResourceUtil.getString(key, input);
    ui.setHeaderTitle(text);
    return ui;
  }
}
