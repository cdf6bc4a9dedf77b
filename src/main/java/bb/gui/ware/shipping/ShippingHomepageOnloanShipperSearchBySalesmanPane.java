/*
 * Offers a home-page box that searches on-loan shippers by salesman. getSearchResultUI returns an
 * anonymous OnloanShipperListUI that captures the entered text. That list uses the text for both
 * its total count and its paged query on WarehouseServerActionManager.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage search for onloan shippers by salesman
 */
public class ShippingHomepageOnloanShipperSearchBySalesmanPane extends HomePageSingleTextFieldSearchPane{
    /**
     * Constructor
     */
    public ShippingHomepageOnloanShipperSearchBySalesmanPane() {
        super(WareHouseUtil.getString("ShippingHomepageOnloanShipperSearchBySalesmanPane.2SearchOnloanShipperBySalesMan"),true);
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

        // The anonymous list keeps the final input, so every page request repeats the same
        // salesman search.
        OnloanShipperListUI ui = new OnloanShipperListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                // Uses the same salesman filter as queryFromServer so the count and the pages
                // match.
                return WarehouseServerActionManager.getInstance().
                         getOnloanShipperListResultsCountBySalesman(input);
            }

            @Override
            public Collection queryFromServer(int firstResult,
                                              int maxLength) throws ServerActionException {
                // firstResult and maxLength are sent unchanged as the page window.
                return WarehouseServerActionManager.getInstance().
                          findOnloanShipperListResultsBySalesman( input, firstResult, maxLength);
            }
          
        };

        return ui;
    }    
}
