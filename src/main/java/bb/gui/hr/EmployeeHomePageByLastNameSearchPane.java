/*
 * Home-page search box that takes a last name and opens a list of matching employee cards.
 * getSearchResultUI builds an anonymous EmployeeListUI with two pairs of query methods. The main
 * listing and its count always use the captured input. The quick-search methods use whatever text
 * is typed later in the list's own search box. Every server call passes false as the second
 * argument.
 */
package bb.gui.hr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.HRServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class EmployeeHomePageByLastNameSearchPane extends HomePageSingleTextFieldSearchPane
{
    public EmployeeHomePageByLastNameSearchPane()
    {
        super(HumanResourceUtil.getString("EmployeeHomePageByLastNameSearchPane.Super"), true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        EmployeeListUI ui = new EmployeeListUI()
        {
            {
                // The instance initializer puts the home-page input into the list's quick-search
                // box, so the user sees the term that produced the results.
                super.getOperationPane().setSearchText(input);
            }
            // Quick search fetches one page, starting at firstIndex and at most length rows long,
            // for the text typed in the list.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
            {
                return HRServerActionManager.getInstance().findEmployeeCardsByLastName(searchText,
                                                                                       false,
                                                                                       firstIndex,
                                                                                       length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException
            {
                return HRServerActionManager.getInstance().getEmployeeCardsByLastNameCount(searchText, false);
            }

            // The main listing uses the captured input rather than the quick-search text, so it
            // keeps the original query while quick searches run separately.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                return HRServerActionManager.getInstance().findEmployeeCardsByLastName(input,
                                                                                       false,
                                                                                       firstIndex,
                                                                                       maxLength);
            }

            public int getTotalCount() throws ServerActionException
            {
                return HRServerActionManager.getInstance().getEmployeeCardsByLastNameCount(input,
                                                                                           false);
            }

            public String getQuickSearchTitle(String searchText)
            {
                return HumanResourceUtil.getString("EmployeeHomePageByLastNameSearchPane.Header", searchText);
            }
        };

        // The header uses the same localized key as getQuickSearchTitle, with the input filled in.
        ui.setTitle(HumanResourceUtil.getString("EmployeeHomePageByLastNameSearchPane.Title"));

        String key = "EmployeeHomePageByLastNameSearchPane.Header";
        String text = HumanResourceUtil.getString(key, input);

        ui.setHeaderTitle(text);

        return ui;
    }
}
