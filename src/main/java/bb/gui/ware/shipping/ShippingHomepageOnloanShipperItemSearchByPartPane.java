/*
 * Offers a two-row home-page search for on-loan shipper items by part number and part type.
 * getSearchResultUI reads both inputs once from the pane's child components and captures them in
 * final locals. It returns an anonymous OnloanShipperItemListUI whose count and page queries send
 * those two values to WarehouseServerActionManager.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Homepage search for onloan shipper items by part number and part type
 */
public class ShippingHomepageOnloanShipperItemSearchByPartPane extends HomePageDoubleRowSearchPane{
    
    public ShippingHomepageOnloanShipperItemSearchByPartPane(){        
        // The parent receives the part-number pane and the part-type combo box along with their
        // labels and the button text.
        super(WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartNumber"),
              WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartType"),
              new PartNumberBrowsePane(),new PartTypeComboBox(),
              WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByPartPane.2SearchbyPart"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Child index 1 is cast to PartNumberBrowsePane and index 3 to PartTypeComboBox, so the
        // parent's layout must keep those components at those positions or the casts fail.
        final String partNumber = ((PartNumberBrowsePane)this.getComponent(1)).getText();
        // The selected part type is turned into its string form once here; later paging keeps
        // using these captured values even if the inputs change.
        final String partType = ((PartTypeComboBox)this.getComponent(3)).getSelectedItem().toString();
       OnloanShipperItemListUI ui = new OnloanShipperItemListUI(){

            @Override
            public int getTotalCount() throws ServerActionException {
                // Count and page queries share the same part number and type so the total matches
                // the paged rows.
                return WarehouseServerActionManager.getInstance().
                         getLnShipperItemListResultsCountByPartNumber(partNumber,partType);
            }

            @Override
            public Collection queryFromServer(int firstResult,
                                              int maxLength) throws ServerActionException {
                // firstResult and maxLength go through unchanged as the page window.
                return WarehouseServerActionManager.getInstance().
                          findLnShipperItemListResultsByPartNumber(partNumber, partType, firstResult, maxLength);
            }
            
        };
        return ui;
    }
}
