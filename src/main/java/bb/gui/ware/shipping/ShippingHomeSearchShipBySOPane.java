/*
 * Offers a home-page search box that finds open sales orders waiting to ship by SO number and
 * shows them in a paged SalesOrderShipListUI. The constructor pre-fills the field with a
 * year-based "S" prefix. getSearchResultUI captures the entered number for the list's page and
 * count queries to SalesServerActionManager. It lets the list's quick search send its own text to
 * those same two server methods.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage Search for Ship by SO
 */
public class ShippingHomeSearchShipBySOPane extends HomePageSingleTextFieldSearchPane {

    /**
     * Constructor
     */
    public ShippingHomeSearchShipBySOPane() {
        super(WareHouseUtil.getString("ShippingHomeSearchShipBySOPane.2SearchSO"), true);
        // The field starts with ClientUtil.getSearchPrefixWithYear("S"), so only the rest of the
        // order number needs typing.
        this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("S"));
    }

    /**
     * Get the search result ui
     * @throws bb.gui.ServerActionException
     */
    protected ClientUI getSearchResultUI(final String input)
            throws ServerActionException {

        // input is captured by the anonymous list, so later page loads keep querying the number
        // entered at search time.
        SalesOrderShipListUI ui = new SalesOrderShipListUI() {

            // The page window (firstResult, maxResults) is passed to the server unchanged;
            // getTotalCount uses the same SO filter so paging stays consistent.
            @Override
            public Collection queryFromServer(int firstResult, int maxResults) throws ServerActionException {
                return SalesServerActionManager.getInstance().findOpenSalesOrdersForShippingBySoNumber(input, firstResult, maxResults);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getOpenSalesOrdersForShippingCountBySoNumber(input);
            }

            // Quick search replaces the captured input with searchText for both the data and the
            // count call.
            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstResult, int maxResults) throws ServerActionException {
                return SalesServerActionManager.getInstance().findOpenSalesOrdersForShippingBySoNumber(searchText, firstResult, maxResults);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return SalesServerActionManager.getInstance().getOpenSalesOrdersForShippingCountBySoNumber(searchText);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                      return WareHouseUtil.getString("ShippingHomeSearchShipBySOPane.HeaderTitle", searchText);
            }

        };
        // Both title and header are built from the same key with the searched number inserted.
        ui.setTitle(WareHouseUtil.getString("ShippingHomeSearchShipBySOPane.HeaderTitle", input));
        ui.setHeaderTitle(WareHouseUtil.getString("ShippingHomeSearchShipBySOPane.HeaderTitle", input));
        return ui;
    }
}
