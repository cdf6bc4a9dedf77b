/*
 * Offers an eight-row home-page search for on-loan shipper items. The rows are part number, part
 * type, shipper, onloan, customer/address, date range and status. The constructor builds the
 * labels and input components as two index-aligned arrays. getSearchResultUI returns an anonymous
 * OnloanShipperItemListUI whose getters read each row by index through getValue. They pass the
 * same eight values in the same order to the count and page queries on
 * WarehouseServerActionManager.
 */
package bb.gui.ware.shipping;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Homepage search for onloan shipper items by date and other criteria
 */
public class ShippingHomepageOnloanShipperItemSearchByDatePane extends HomePageMultiRowSearchPane {
    
     /**
     * Constructor
     */
    public ShippingHomepageOnloanShipperItemSearchByDatePane() {
        // Label and component arrays match by position, and the getters below depend on it: 0 part
        // number, 1 part type, 2 onloan shipper, 3 onloan, 4 customer ID, 5 date from, 6 date to,
        // 7 status. Adding or moving a row means updating every getValue index.
        super(new String[]{
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartNumber"),
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.PartType"),
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.OnloanShipper"),
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.Onloan"),
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.CustomerID"),
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.DateFrom"),
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.DateTo"),
                      WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.Status")},
                new JComponent[]{
                new PartNumberBrowsePane(),
                new PartTypeWithAllComboBox(),
                new JTextField(),
                new JTextField(),
                new AddressBrowserPickPane(new String[]{Constant.CVAddressType.VENDOR, Constant.CVAddressType.CUSTOMER, Constant.CVAddressType.DEPARTMENT}),
                new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(),
                new GeneralStatusComboBox(new String[]{"ALL","SHIPPED","PARTIAL","CLOSED"})               
               },
                WareHouseUtil.getString("ShippingHomepageOnloanShipperItemSearchByDatePane.2SearchByDate"));
        
    }

     public ClientUI getSearchResultUI() throws ServerActionException{
         OnloanShipperItemListUI ui = new OnloanShipperItemListUI() {

            // Each getter calls getValue on every use, so the query always reflects the current
            // row contents rather than a snapshot.
            public String getPartNumber() {
                return (String) this.getValue(0);
            }

            public String getPartType() {
                return (String) this.getValue(1);
            }

             public String getOnloanShipper() {
                 return (String) this.getValue(2);
             }

             public String getOnloan() {
                 return (String) this.getValue(3);
             }

             public String getCustID() {
                 return (String) this.getValue(4);
             }

             // Index 5 is the date-from picker, so this cast to Date depends on that row staying a
             // JDatePicker.
             public Date getDateFrom() {
                return (Date) this.getValue(5);
            }

            public Date getDateTo() {
                return (Date) this.getValue(6);
            }

             public String getStatus() {
                 return (String) this.getValue(7);
             }
                          
            @Override
            public int getTotalCount() throws ServerActionException {
                // Server argument order differs from the getter order: dates first, then shipper,
                // onloan, part number, part type, customer ID and status. A swapped pair of String
                // arguments would still compile.
                return WarehouseServerActionManager.getInstance().
                       getLnShipperItemListResultsCount(this.getDateFrom(),this.getDateTo(),
                                                        this.getOnloanShipper(),this.getOnloan(),
                                                        this.getPartNumber(),this.getPartType(),
                                                        this.getCustID(),this.getStatus());
                
            }

            @Override
            public Collection queryFromServer(int firstResult,
                                              int maxLength) throws ServerActionException {
                // Same eight filters in the same order as the count, followed by the page window,
                // so the total and the pages describe the same result set.
                return WarehouseServerActionManager.getInstance().
                          findLnShipperItemListResults(this.getDateFrom(), this.getDateTo(),
                                                       this.getOnloanShipper(),this.getOnloan(),
                                                       this.getPartNumber(),this.getPartType(),
                                                       this.getCustID(),this.getStatus(),firstResult, maxLength);
            }
            
        };
        return ui;
     }
}
