/*
 * Offers a home-page box that searches on-loan shippers by onloan number. getSearchResultUI
 * returns an anonymous OnloanShipperListUI that captures the entered number. That list sends the
 * number to WarehouseServerActionManager for both its total count and each page.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage search for onloan shippers by onloan number
 */
public class ShippingHomepageOnloanShipperSearchByOnloanNumberPane extends HomePageSingleTextFieldSearchPane{
     /**
     * Constructor
     */
    public ShippingHomepageOnloanShipperSearchByOnloanNumberPane() {
        super(WareHouseUtil.getString("ShippingHomepageOnloanShipperSearchByOnloanNumberPane.2SearchOnloanShipperByOnloanNumber"),true);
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

        // input is final so the anonymous list can reuse it for each count and page call.
        OnloanShipperListUI ui = new OnloanShipperListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                // Counts by loan number with the same value as queryFromServer, so the page total
                // lines up with the rows.
                return WarehouseServerActionManager.getInstance().
                         getOnloanShipperListResultsCountByLoanNumber(input);
            }

            @Override
            public Collection queryFromServer(int firstResult,
                                              int maxLength) throws ServerActionException {
                // The page window (firstResult, maxLength) is passed through to the server as
                // given.
                return WarehouseServerActionManager.getInstance().
                          findOnloanShipperListResultsByLoanNumber(input, firstResult, maxLength);
            }
          
        };

        return ui;
    }    
}
