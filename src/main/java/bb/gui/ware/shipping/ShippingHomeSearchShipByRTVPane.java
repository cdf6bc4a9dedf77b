/*
 * Offers a home-page search box that finds open return-to-vendor records by RTV number and shows
 * them in a paged ship list. The constructor fills the field with a year-based RTV prefix. When a
 * search runs, getSearchResultUI builds an anonymous RTVShipListUI. Its page query and total count
 * both call PurchasingServerActionManager with the entered number. Its quick-search methods make
 * the same two calls with the list's own search text.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage Search for Ship by RTV
 */
public class ShippingHomeSearchShipByRTVPane
        extends HomePageSingleTextFieldSearchPane {
    /**
     * Constructor
     */
    public ShippingHomeSearchShipByRTVPane() {
        super(WareHouseUtil.getString("ShippingHomeSearchShipBySOPane.2SearchRTV"), true);
        // The field starts with the prefix from ClientUtil.getSearchPrefixWithYear("RTV"), so the
        // user types only the rest of the number.
        this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("RTV"));
    }

    /**
     * Get the search result ui
     * @throws bb.gui.ServerActionException
     */
    protected ClientUI getSearchResultUI(final String input)
            throws ServerActionException {

        // input is final because the anonymous list captures it; every page the list loads reuses
        // this one search value.
        RTVShipListUI ui = new RTVShipListUI() {

            // firstResult and maxResults go straight to the server as the page window; the count
            // below uses the same RTV filter, so the page total matches the rows returned.
            @Override
            public Collection queryFromServer(int firstResult, int maxResults) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenReturnToVendorListResultsByRtvNumber(input, firstResult, maxResults);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getOpenReturnToVendorListResultsCountByRtvNumber(input);
            }

            // Quick search filters on the searchText typed inside the list rather than on the
            // captured input, so its results can differ from the first search.
            @Override
            public Collection getDataOnQuickSearch(String searchText, int firstResult, int maxResults) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findOpenReturnToVendorListResultsByRtvNumber(searchText, firstResult, maxResults);
            }

            public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().getOpenReturnToVendorListResultsCountByRtvNumber(searchText);
            }

            @Override
            public String getQuickSearchTitle(String searchText) {
                      return WareHouseUtil.getString("ShippingHomeSearchShipByRTVPane.HeaderTitle", searchText);
            }

        };
        // Title and header come from the same message key with input filled in, so both show the
        // number that was searched.
        ui.setTitle(WareHouseUtil.getString("ShippingHomeSearchShipByRTVPane.HeaderTitle", input));
        ui.setHeaderTitle(WareHouseUtil.getString("ShippingHomeSearchShipByRTVPane.HeaderTitle", input));
        return ui;
    }
}
