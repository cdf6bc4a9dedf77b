/*
 * Home-page search box that lists salesmen whose last name matches the entered text.
 * getSearchResultUI returns an anonymous SalesmanListUI whose paging and count calls stay bound to
 * the captured input, while its quick-search calls use whatever text the list's own search field
 * supplies. The list asks the server one slice at a time, with getTotalCount sizing the paging and
 * queryFromServer fetching each slice.
 */
package bb.gui.sales.salesman;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class SalesmanHomePageByLastNameSearchPane extends HomePageSingleTextFieldSearchPane
{


    public SalesmanHomePageByLastNameSearchPane()
    {
        // Passes true to the home-page base pane, whereas the id lookup pane passes false.
        super(SalesUtil.getString("SalesmanHomePageByLastNameSearchPane.Super"), true);
    }


    /**
     * input is final so the anonymous list can keep querying with it on every later page request,
     * long after this method has returned.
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
                // firstIndex and maxLength pick a window of results; with a page size of 20, for
                // example, the first call asks for 0 and 20 and the next for 20 and 20.
                return SalesServerActionManager.getInstance().findSalesmanByLastName(input, firstIndex, maxLength);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getSalesmanCountByLastName(input);
            }


            public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException
            {
                // Same server query as paging, but driven by the text typed into the list's quick
                // search instead of the original input.
                return SalesServerActionManager.getInstance().findSalesmanByLastName(searchText, firstIndex, length);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getSalesmanCountByLastName(searchText);
            }



            public String getQuickSearchTitle(String searchText)
            {
                return SalesUtil.getString("SalesmanHomePageByLastNameSearchPane.HeaderTitle", searchText);
            }
        };
        ui.setTitle(SalesUtil.getString("SalesmanHomePageByLastNameSearchPane.Title"));
        // The header names the searched text, and getQuickSearchTitle below builds the same header
        // for later quick searches.
        ui.setHeaderTitle(SalesUtil.getString("SalesmanHomePageByLastNameSearchPane.HeaderTitle", input));

        return ui;
    }

}
