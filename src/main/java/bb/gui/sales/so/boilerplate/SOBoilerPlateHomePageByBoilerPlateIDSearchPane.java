/*
 * Home-page search by boilerplate id. The text the user types is captured in an anonymous subclass
 * of SOBoilerPlateListUI, and both its total count and its paged queries pass that text as the id
 * filter to the sales server. Quick searches typed later inside the list use their own search text
 * instead. The list is returned for the home page to show as the search result.
 */
package bb.gui.sales.so.boilerplate;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class SOBoilerPlateHomePageByBoilerPlateIDSearchPane extends
    HomePageSingleTextFieldSearchPane {

    public SOBoilerPlateHomePageByBoilerPlateIDSearchPane() {
        super(SalesUtil.getString("SOBoilerPlateHomePageByBoilerPlateIDSearchPane.2SearchBPBYBPID"), true);

    }

    /**
     * input is final so that the anonymous list class can use it in getTotalCount and
     * queryFromServer.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        SOBoilerPlateListUI ui = new SOBoilerPlateListUI() {
            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findSalesOrderBPByBPId(searchText, firstIndex, length);
            }
            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return SalesServerActionManager.getInstance().getSalesOrderBPCountByBPId(searchText);
            }
            public int getTotalCount() throws ServerActionException {
                // The count and the page query use the same filter, so paging covers exactly the
                // matching records.
                return SalesServerActionManager.getInstance().getSalesOrderBPCountByBPId(input);
            }
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return SalesServerActionManager.getInstance().findSalesOrderBPByBPId(input, firstIndex, length);
            }
        };
        ui.setHeaderTitle(SalesUtil.getString("SOBoilerPlateHomePageByBoilerPlateIDSearchPane.AllSOBoilerPlateswithboilerplateidlike") +
                          " " +
                          input);
        String title = SalesUtil.getString("SOBoilerPlateHomePageByBoilerPlateIDSearchPane.AllSOBoilerPlates");
        ui.setHeaderTitle(title);
        return ui;
    }

}
