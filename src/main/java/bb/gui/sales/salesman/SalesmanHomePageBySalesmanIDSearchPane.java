/*
 * Home-page search box that lists salesmen matching an entered id text, passed to the server as a
 * string rather than a number. getSearchResultUI returns an anonymous SalesmanListUI whose paging
 * and count calls keep using the captured input, while its quick-search calls use the text from
 * the list's own search field. The total count sizes the paging and queryFromServer fetches each
 * window of rows as the user pages.
 */
package bb.gui.sales.salesman;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class SalesmanHomePageBySalesmanIDSearchPane extends HomePageSingleTextFieldSearchPane
{


    public SalesmanHomePageBySalesmanIDSearchPane()
    {
        // Passes true to the home-page base pane, whereas SalesmanHomePageLookupSearchPane passes
        // false.
        super(SalesUtil.getString("SalesmanHomePageBySalesmanIDSearchPane.Super"), true);
    }


    /**
     * input is final because the anonymous list keeps calling the server with it for each page
     * after this method has returned.
     */
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {
        SalesmanListUI ui = new SalesmanListUI()
        {
            //--------------------------------------------------------------------------------------------------//
            // Next time user select page down, will call this method
            //--------------------------------------------------------------------------------------------------//
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
            {
                // The input string goes to the server unparsed; firstIndex and maxLength choose
                // the window, e.g. 40 and 20 for the third page of twenty.
                return SalesServerActionManager.getInstance().findSalesmanById(input, firstIndex, maxLength);
            }


            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getSalesmanCountById(input);
            }

            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
            {
                // Same query as paging, using the quick-search text instead of the original input.
                return SalesServerActionManager.getInstance().findSalesmanById(searchText, firstIndex, length);
            }


            public int getCountOnQuickSearch(String searchText) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getSalesmanCountById(searchText);
            }


            public String getQuickSearchTitle(String searchText)
            {
                return SalesUtil.getString("SalesmanHomePageBySalesmanIDSearchPane.HeaderTitle", searchText);
            }
        };
        ui.setTitle(SalesUtil.getString("SalesmanHomePageBySalesmanIDSearchPane.Title"));
        // The header includes the searched text; getQuickSearchTitle builds the same header for
        // quick searches.
        ui.setHeaderTitle(SalesUtil.getString("SalesmanHomePageBySalesmanIDSearchPane.HeaderTitle", input));

        return ui;
    }

}
