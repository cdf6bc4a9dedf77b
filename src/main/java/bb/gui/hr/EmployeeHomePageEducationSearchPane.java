/*
 * Home-page search pane with a single degree combo box. getSearchResultUI returns an anonymous
 * EmployeeEducationListUI with quick search removed. Its query and count read the selected degree
 * from the form at index 0 each time they run and send it to the HR server.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.EmployeeDegreeComboBox;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;

public class EmployeeHomePageEducationSearchPane extends HomePageMultiRowSearchPane
{

    public EmployeeHomePageEducationSearchPane()
    {
        super(new String[] {HumanResourceUtil.getString("EmployeeHomePageEducationSearchPane.degree")},
              new JComponent[] { new EmployeeDegreeComboBox()},
              HumanResourceUtil.getString("EmployeeHomePageEducationSearchPane.SearchDegree"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException
    {
        EmployeeEducationListUI ui = new EmployeeEducationListUI()
        {
            {
                getOperationPane().deleteQuickSearchPane();
            }
            // Reads the combo box value at index 0 and casts it to String.
            private String getDegreeType()
            {
                return (String) getValue(0);
            }

            // Fetches one page of education records with the current degree, starting at
            // firstIndex and at most maxLength rows long. false is sent as the first argument here
            // and in the count.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                return HRServerActionManager.getInstance().findEmployeeEducation(false,
                                                                                 getDegreeType(),
                                                                                 firstIndex,
                                                                                 maxLength);
            }

            public int getTotalCount() throws ServerActionException
            {
                return HRServerActionManager.getInstance().getEmployeeEducationCount(false,
                                                                                     getDegreeType());
            }
            // The window title, the header title and this title all use the same localized string.
            public String getQuickSearchTitle(String searchText)
            {
                return HumanResourceUtil.getString("EmployeeHomePageTraningByIdSearchPane.AllEducationExperience");
            }
        };

        ui.setTitle(HumanResourceUtil.getString("EmployeeHomePageTraningByIdSearchPane.AllEducationExperience"));
        ui.setHeaderTitle(HumanResourceUtil.getString("EmployeeHomePageTraningByIdSearchPane.AllEducationExperience"));
        return ui;
    }

}
