/*
 * Home-page search card for transfer receivers, filtered by receiver, shipper and transfer order
 * numbers, from and to department addresses, status and a date range. The constructor pairs eight
 * labels with eight input controls. getSearchResultUI returns a list screen whose count and page
 * queries read those controls by position and send the same criteria to the warehouse server.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TransferReceiverSearchByDateHomeSearchPane extends HomePageMultiRowSearchPane {

    public TransferReceiverSearchByDateHomeSearchPane() {
        // Labels and components are parallel arrays, where entry n of one labels entry n of the
        // other, and the list screen below reads values by these same positions 0 to 7. Status
        // offers ALL, OPEN and CLOSED. The from date starts at the first day of the current month,
        // while the to date picker is built without a date argument.
        super(
                new String[]{WareHouseUtil.getString("TransferReceiverGeneralPane.TransferReceiverNumber"),
                  WareHouseUtil.getString("TransferShipperGeneralPane.TransferShipperNumber"),
                  WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber"),
                  WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"),
                  WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"),
                  GeneralUtil.getString("General.StatusColon"), 
                  GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon")},
                new JComponent[]{new JTextField(), new JTextField(), new JTextField(),
                new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT), new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT),
                new GeneralStatusComboBox(new String[] {"ALL", "OPEN", "CLOSED"}),
                new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker()},
                WareHouseUtil.getString("TransferReceiverSearchByDateHomeSearchPane.2SearchTransferReceiverbyDate"));

    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        
        // The accessors call getValue each time rather than caching, so every count or page query
        // reads the criteria afresh.
        TransferReceiverListUI ui = new TransferReceiverListUI(){
        	private String getTransferReceiverNumber() {
                return (String) getValue(0);
            }
            private String getTransferShipperNumber() {
                return (String) getValue(1);
            }
            private String getTransferOrderNumber() {
                return (String) getValue(2);
            }
            private String getFromAddressId() {
                return (String) getValue(3);
            }
            
            private String getToAddressId() {
                return (String) getValue(4);
            }
            private String getStatus() {
                // Position 5 is the status combo, so its value is cast to String like the text and
                // address fields; positions 6 and 7 are the date pickers and are cast to Date.
                return (String) getValue(5);   
            }
            private Date  getDateFrom() {
                return (Date) getValue(6);   
            }
            private Date  getDateTO() {
                return (Date) getValue(7);   
            }
            // Sends status ahead of the from and to address ids, unlike the on-screen order.
            // queryFromServer passes the criteria in this same order, so the total agrees with the
            // pages fetched.
            @Override
            public int getTotalCount() throws ServerActionException {
            	
                return WarehouseServerActionManager.getInstance().getTransferReceiverListResultsbyDateCount(getTransferReceiverNumber(),getTransferShipperNumber(),
                		getTransferOrderNumber(), getStatus(),getFromAddressId(), getToAddressId(), getDateFrom(), getDateTO());
            }

            // Asks for count rows from firts_row on under the same filter, so the list can fetch
            // results one page at a time.
            public Collection queryFromServer(int firts_row, int count) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findTransferReceiverListResultsbyDate(getTransferReceiverNumber(),getTransferShipperNumber(),
                		getTransferOrderNumber(), getStatus(),getFromAddressId(), getToAddressId(), getDateFrom(), getDateTO(),firts_row, count);
            }

            public String getHeaderTitle() {
                return WareHouseUtil.getString("TransferReceiverSearchByDateHomeSearchPane.2SearchTransferReceiverbyDate");    
            }
        };
        return ui;

    }
}
