/*
 * Builds a two-row search form (ID picker and record-type combo) that returns a paged
 * EmployeeTrainingListUI of matching records. The anonymous list has no quick search. Its query
 * and count read both form values each time they run and pass the same arguments, so the totals
 * match the pages.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.TemporaryComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class TemporaryHomePageTrainingSearchPane extends HomePageMultiRowSearchPane {
  public TemporaryHomePageTrainingSearchPane() {
    super(new String[]{HumanResourceUtil.getString("TemporaryAddPane.TemporaryID"),
          HumanResourceUtil.getString("EmployeeHomePageTraningSearchPane.RecordType")},
          new JComponent[]{new EmployeePickerPane(false), new TemporaryComboBox()},
          HumanResourceUtil.getString("EmployeeHomePageTraningByIdSearchPane.SearchRecords"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    EmployeeTrainingListUI ui = new EmployeeTrainingListUI() {
      {
        // Quick search is removed because results come only from the form's two fields.
        getOperationPane().deleteQuickSearchPane();
      }

      // Read on every query, so a change in the form takes effect at the next load.
      private String getEmployeeID() {
        return (String) getValue(0);
      }

      private String getRecordType() {
        return (String) getValue(1);
      }

      // The trailing true is passed identically to the count call, keeping the page count
      // consistent with the rows.
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeRecords(getEmployeeID(), getRecordType(),
            true, firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeRecordsCount(getEmployeeID(), getRecordType(), true);
      }

      // Returns a fixed title whatever the search text is, since this list has no quick search.
      public String getQuickSearchTitle(String searchText) {
        return HumanResourceUtil.getString("EmployeeHomePageTraningByIdSearchPane.AllTrainingRecords");
      }
    };
    // Title and header both show the same all-records text.
    ui.setTitle(HumanResourceUtil.getString("EmployeeHomePageTraningByIdSearchPane.AllTrainingRecords"));
    ui.setHeaderTitle(HumanResourceUtil.getString("EmployeeHomePageTraningByIdSearchPane.AllTrainingRecords"));
    return ui;
  }
}
