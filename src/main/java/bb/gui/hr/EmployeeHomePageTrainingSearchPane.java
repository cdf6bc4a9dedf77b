/*
 * Builds a two-field search, an employee ID picker and a record type combo box, whose result is a
 * paged list of training records filtered by both values. The list is an anonymous subclass that
 * reads the filter values on each server call rather than capturing them once, so paging and the
 * total count query the same filter.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.HRDocTypeComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class EmployeeHomePageTrainingSearchPane extends
		HomePageMultiRowSearchPane {

	public EmployeeHomePageTrainingSearchPane() {
		super(new String[] {
				HumanResourceUtil
						.getString("EmployeeHomePageByStatusSearchPane.EmployeeID"), //$NON-NLS-1$
				HumanResourceUtil
						.getString("EmployeeHomePageTraningSearchPane.RecordType")//$NON-NLS-1$
		}, new JComponent[] { new EmployeePickerPane(), new HRDocTypeComboBox()},
        HumanResourceUtil
				.getString("EmployeeHomePageTraningByIdSearchPane.SearchRecords")); //$NON-NLS-1$
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
        EmployeeTrainingListUI ui = new EmployeeTrainingListUI() {
            {
                // Runs when the list is created and removes its quick search pane, leaving the two
                // fields of this search as the only filter.
                getOperationPane().deleteQuickSearchPane();
            }

            private String getEmployeeID() {
                return (String) getValue(0);
            }

            private String getRecordType() {
                return (String) getValue(1);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                // Passes the paging window straight through; the count below uses the same ID,
                // type and flag so that the page numbers match the total.
                return HRServerActionManager.getInstance()
                        .findEmployeeRecords(getEmployeeID(), getRecordType(),
                                false, firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return HRServerActionManager.getInstance()
                        .getEmployeeRecordsCount(getEmployeeID(),
                                getRecordType(), false);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                return HumanResourceUtil
                        .getString("EmployeeHomePageTraningByIdSearchPane.AllTrainingRecords"); //$NON-NLS-1$
            }
        };
        ui
                .setTitle(HumanResourceUtil
						.getString("EmployeeHomePageTraningByIdSearchPane.AllTrainingRecords")); //$NON-NLS-1$
        ui
                .setHeaderTitle(HumanResourceUtil
						.getString("EmployeeHomePageTraningByIdSearchPane.AllTrainingRecords")); //$NON-NLS-1$
		return ui;
	}

}
