/*
 * Finds incidents by customer id and shows the results in a paged incident list. The id comes from
 * a customer address picker. The same server queries serve both the initial search and any quick
 * search typed into the list.
 */
package bb.gui.cs.incident;

import bb.common.Constant;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import java.util.Collection;

/**
 * Home page data search pane  <BR>
 *
 */
public class IncidentHomePageByCustomerIDSearchPane extends HomePageSingleRowSearchPane {

    public IncidentHomePageByCustomerIDSearchPane() {
        super("",
                new AddressBrowserPickPane(Constant.CVAddressType.CUSTOMER),
                CustomerServiceUtil.getString("IncidentHomePageByCustomerIDSearchPane.SearchButton"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The text is read once when the search runs and captured by the list, so later edits to
        // the picker do not change its queries.
        final String input = ((AddressBrowserPickPane) getComponent()).getText();
        IncidentListUI ui
                = new IncidentListUI() {
            {
                // The instance initializer copies the id into the list's search field as the list
                // is created.
                super.getOperationPane().setSearchText(input);
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return CSServerActionManager.getInstance().findIncidentsByCustomerId(input, firstIndex, length);
            }

            public int getTotalCount() throws ServerActionException {
                return CSServerActionManager.getInstance().getIncidentCountByCustomerId(input);
            }

            // Quick searches use the text typed in the list rather than the captured id, with the
            // same by-customer-id queries.
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return CSServerActionManager.getInstance().findIncidentsByCustomerId(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return CSServerActionManager.getInstance().getIncidentCountByCustomerId(searchText);
            }

            public String getQuickSearchTitle(String searchText) {
                // The typed text is appended directly after the localized prefix; no separator is
                // added here.
                return CustomerServiceUtil.getString("IncidentHomePageByCustomerIDSearchPane.IncidentsofCustomerstartby") + searchText;
            }
        };
        ui.setTitle(CustomerServiceUtil.getString("IncidentHomePageByCustomerIDSearchPane.Title",
                input));
        ui.setHeaderTitle(CustomerServiceUtil.getString("IncidentHomePageByCustomerIDSearchPane.HeaderTitle",
                input));
        return ui;
    }
}
