package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage search for onloan shippers by customer ID
 */
public class ShippingHomepageOnloanShipperSearchByCustomerIDPane extends HomePageSingleTextFieldSearchPane{
    /**
     * Constructor
     */
    public ShippingHomepageOnloanShipperSearchByCustomerIDPane() {
        // Label text for the pane's search field.
        super(WareHouseUtil.getString("ShippingHomepageOnloanShipperSearchByCustomerIDPane.2SearchOnloanShipperByCustomerID"),true);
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

        // Captures input; the page query and the count use the submitted customer ID.
        OnloanShipperListUI ui = new OnloanShipperListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                // Must match the filter in queryFromServer so the totals and pages agree.
                return WarehouseServerActionManager.getInstance().
                         getOnloanShipperListResultsCountByCustomerId(input);
            }

            @Override
            public Collection queryFromServer(int firstResult,
                                              int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                          findOnloanShipperListResultsByCustomerId(input, firstResult, maxLength);
            }
          /**
     * Query VOs from the server by search text when doing quick seach
     * @param searchText
     * @param firstResult
     * @param maxLength
     * @return a collection of VO object
     */
      public Collection getDataOnQuickSearch(String searchText, int firstResult, int maxLength) throws ServerActionException  {
             // Quick search searches by searchText, by customer ID again, so a different customer
             // can be looked up from the list.
             return WarehouseServerActionManager.getInstance().
                          findOnloanShipperListResultsByCustomerId(searchText, firstResult, maxLength);
      }
             

      /**
       * Get the total count on quick search
       * @return
       * @throws bb.gui.ServerActionException
       */
           @Override
           public int getCountOnQuickSearch(String searchText) throws ServerActionException {
                // Counts with the same searchText as getDataOnQuickSearch so quick-search paging
                // matches.
                return WarehouseServerActionManager.getInstance().
                         getOnloanShipperListResultsCountByCustomerId(searchText );
           }
          
        };

        return ui;
    }    
}
