/*
 * Offers a home-page box that searches on-loan shipper items by customer ID. getSearchResultUI
 * returns an anonymous OnloanShipperItemListUI that captures the entered ID. Its count and page
 * queries both go to WarehouseServerActionManager with that ID.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage search for onloan shipper items by customer ID
 */
public class ShippingHomepageOnloanShipperItemSearchByCustomerIDPane extends HomePageSingleTextFieldSearchPane{
    
    /**
     * Constructor
     */
    public ShippingHomepageOnloanShipperItemSearchByCustomerIDPane() {
        super(WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByCustomerIDPane.2SearchShipperItemByCustomerID"),true);
    }

      @Override
    public ClientUI getSearchResultUI(final String input) throws ServerActionException {
            // input is final so the anonymous list can keep using it for every page it requests.
            OnloanShipperItemListUI ui = new OnloanShipperItemListUI(){

            @Override
            public int getTotalCount() throws ServerActionException {
                // The count uses the same customer-ID filter as queryFromServer, so the number of
                // pages matches the rows returned.
                return WarehouseServerActionManager.getInstance().
                         getLnShipperItemListResultsCountByCustomerId(input);
            }

            @Override
            public Collection queryFromServer(int firstResult,
                                              int maxLength) throws ServerActionException {
                // firstResult and maxLength pass straight through as the page window.
                return WarehouseServerActionManager.getInstance().
                          findLnShipperItemListResultsByCustomerId(input, firstResult, maxLength);
            }
            
        };
        return ui;
    }
        
}
