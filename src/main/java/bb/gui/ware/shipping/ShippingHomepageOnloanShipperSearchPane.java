/*
 * Offers a home-page box that searches on-loan shippers by on-loan shipper number.
 * getSearchResultUI returns an anonymous OnloanShipperListUI that captures the entered number.
 * That list passes the number to WarehouseServerActionManager for its total count and its paged
 * query.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage search for onloan shippers by onloan shipper number
 */
public class ShippingHomepageOnloanShipperSearchPane extends HomePageSingleTextFieldSearchPane{
    
     /**
     * Constructor
     */
    public ShippingHomepageOnloanShipperSearchPane() {
        super(WareHouseUtil.getString("ShippingHomepageOnloanShipperSearchPane.2SearchOnloanShipperByID"),true);
    }

    /**
     * Get the search result UI
      * @param input
     * @return
     * @throws bb.gui.ServerActionException
     */
    
    @Override
    public ClientUI getSearchResultUI(final String input)
            throws ServerActionException {

        // input is captured by the anonymous list and reused for every count and page request.
        OnloanShipperListUI ui = new OnloanShipperListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                // Uses the same shipper-number filter as queryFromServer so paging totals agree
                // with the rows.
                return WarehouseServerActionManager.getInstance().
                         getOnloanShipperListResultsCountByOnloanShipperNumber(input);
            }

            @Override
            public Collection queryFromServer(int firstResult,
                                              int maxLength) throws ServerActionException {
                // The page window (firstResult, maxLength) is passed straight to the server.
                return WarehouseServerActionManager.getInstance().
                          findOnloanShipperListResultsByOnloanShipperNumber(input, firstResult, maxLength);
            }
          
        };

        return ui;
    }    
}
