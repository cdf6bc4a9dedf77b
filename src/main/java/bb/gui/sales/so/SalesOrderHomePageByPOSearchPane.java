/*
 * Home-page search pane that takes a purchase order number and builds a paged sales order list for
 * it. getSearchResultUI captures the typed input in an anonymous SalesOrderListUI. The list's page
 * and count calls search by that captured input, while its quick search calls run the same two
 * server lookups with the quick search text instead.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class SalesOrderHomePageByPOSearchPane extends HomePageSingleTextFieldSearchPane
{

    public SalesOrderHomePageByPOSearchPane()
    {
        super(SalesUtil.getString("SalesOrderHomePageByPOSearchPane.Super"),true);
    }

    protected ClientUI getSearchResultUI(final String input) throws ServerActionException
    {

        // queryFromServer and getTotalCount both filter by the captured input, so the count
        // describes the same rows that are fetched page by page from firstIndex; each call reaches
        // the server through the SalesServerActionManager singleton.
        SalesOrderListUI ui  = new SalesOrderListUI()
        {
            public Collection queryFromServer(int firstIndex,int noOfrows) throws ServerActionException
            {
                return SalesServerActionManager.getInstance().findSalesOrdersByPoNumber(input, firstIndex, noOfrows);
            }

            public int getTotalCount() throws ServerActionException
            {
                return SalesServerActionManager.getInstance().getSalesOrdersByPoNumberCount(input);
            }

            public Collection getDataOnQuickSearch(String searchText,int firstIndex,int noOfRows) throws  ServerActionException
            {
                return SalesServerActionManager.getInstance().findSalesOrdersByPoNumber(searchText, firstIndex, noOfRows);
            }

            public int getCountOnQuickSearch(String searchText) throws  ServerActionException
            {
                return SalesServerActionManager.getInstance().getSalesOrdersByPoNumberCount(searchText);
            }

            public String getQuickSearchTitle(String searchText)
            {
                return SalesUtil.getString("SalesOrderHomePageByPOSearchPane.HeaderTitle", searchText);
            }
        };
        // Window title and header title get the same text, the header-title message formatted with
        // the searched PO number.
        ui.setTitle(SalesUtil.getString("SalesOrderHomePageByPOSearchPane.HeaderTitle",input));
        ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageByPOSearchPane.HeaderTitle",input));
        return ui;
    }

}
