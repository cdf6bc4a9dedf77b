/*
 * Builds a five-row search form (ID picker, last-name field, department combo, two status
 * checkboxes) and returns a list of matching employee cards. The anonymous TemporaryListUI has no
 * quick search. Each query and count re-reads the form through getValue, converting the two
 * checkboxes into a status array. Both calls pass the same arguments, so the count matches the
 * pages.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DepartmentComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class TemporaryHomePageByStatusSearchPane extends HomePageMultiRowSearchPane {
  public TemporaryHomePageByStatusSearchPane() {
    // The last label is a single space because the second checkbox carries its own text; the first
    // checkbox starts checked and the second unchecked.
    super(new String[]{HumanResourceUtil.getString("TemporaryAddPane.TemporaryID"),
          HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.LastName"),
          HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.Department"),
          HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.Status"), " "},
          new JComponent[]{new EmployeePickerPane(false), new JTextField(), new DepartmentComboBox(),
          new JCheckBox(HumanResourceUtil.getString("EmployeeStatusComboBox.TEMPORARYWORKER"),
                        null, true),
          new JCheckBox(HumanResourceUtil.getString("EmployeeStatusComboBox.TERMINATED"),
                        null, false),},
          HumanResourceUtil.getString("EmployeeHomePageByStatusSearchPane.2SearchTemporary"));
    // Clears opacity on the two checkboxes so the form's background shows behind them.
    getInputComponent(3).setOpaque(false);
    getInputComponent(4).setOpaque(false);
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    TemporaryListUI ui = new TemporaryListUI() {
      {
        // This list has no quick-search methods, so the quick-search pane is removed.
        getOperationPane().deleteQuickSearchPane();
      }

      // The helpers below are called inside each query, so form values are read at query time, not
      // when the list is built; the casts expect text values at 0–2 and Booleans at 3–4.
      private String getEmployeeID() {
        return (String) getValue(0);
      }

      private String getLastName() {
        return (String) getValue(1);
      }

      private String getDepartment() {
        return (String) getValue(2);
      }

      // Both boxes checked gives {"TEMPORARY WORKER", "TERMINATED"}. Only the first checked gives
      // {"TEMPORARY WORKER"}. Neither checked gives an empty array.
      private String[] getStatus() {
        Vector<String> status = new Vector<String>();
        if (((Boolean) getValue(3)).booleanValue()) {
          status.add("TEMPORARY WORKER");
        }
        if (((Boolean) getValue(4)).booleanValue()) {
          status.add("TERMINATED");
        }
        return status.toArray(new String[0]);
      }

      // The false and true flags are fixed; the same pair goes to getEmployeeCount so paging and
      // totals agree.
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return HRServerActionManager.getInstance().findEmployeeCards(getEmployeeID(),
            getLastName(), getDepartment(), getStatus(), false, true, firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        return HRServerActionManager.getInstance().getEmployeeCount(getEmployeeID(), getLastName(),
            getDepartment(), getStatus(), false, true);
      }

      // Replaces the inherited card header with a fixed report title.
      public String getHeaderTitle() {
        String title = HumanResourceUtil.getString("TemporaryHomePageByStatusSearchPane.TemporaryReport");
        return title;
      }
    };

    return ui;
  }
}
