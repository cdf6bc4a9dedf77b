/*
 * Provides a home page search that lists which parts sales orders shipped within a date range. The
 * pane collects an SO number, customer ID, part number and from/to dates, with the start date
 * defaulting to the first day of the month. getSearchResultUI returns a SalesOrderShipDateListUI
 * subclass that reads these inputs by position through getValue. Its total count and its paged
 * query both send the same five criteria to WarehouseServerActionManager.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * 按照出货日期查SO都出了哪些Parts
 */
public class SalseOrderHomePageAllShipDateSearchPane extends HomePageMultiRowSearchPane {

    /**
     * The label array and the component array pair up by index; the getValue indexes 0 to 4 in
     * getSearchResultUI rely on this order, so reordering or adding an input means updating both
     * places.
     */
    public SalseOrderHomePageAllShipDateSearchPane() {
        super(new String[] { WareHouseUtil
                .getString("SalseOrderHomePageAllShipDateSearchPane.SO"),
                WareHouseUtil
                        .getString("SalseOrderHomePageAllShipDateSearchPane.CustomerID"),

                WareHouseUtil
                        .getString("SalseOrderHomePageAllShipDateSearchPane.Part"),
                WareHouseUtil
                        .getString("SalseOrderHomePageAllShipDateSearchPane.FromDate"),
                WareHouseUtil
                        .getString("SalseOrderHomePageAllShipDateSearchPane.ToDate"), },
                new JComponent[] {
                        new JTextField(),
                        new AddressBrowserPickPane(),
                        new PartNumberBrowsePane(),
                        new JDatePicker(ClientUtil.getMonthFirstDay()),
                        new JDatePicker() }, WareHouseUtil
                        .getString("SalseOrderHomePageAllShipDateSearchPane.2SearchAllSOShipDate"));
    }

    /**
     * @see bb.gui.swing.homepage.HomePageMultiRowSearchPane#getSearchResultUI()
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The casts expect the text field, address pane and part pane to yield Strings and both
        // date pickers to yield Dates.
        SalesOrderShipDateListUI ui = new SalesOrderShipDateListUI() {

            private String getSoNumber() {
                return (String) getValue(0); // SO编号
            }

            private String getCustomerID() {
                return (String) getValue(1); // 客户编号
            }

            private String getPartNumber() {
                return (String) getValue(2); // Part编号
            }

            private java.util.Date getFromDate() {
                return (java.util.Date) getValue(3); // 日期From
                                               
            }
            
            private java.util.Date getToDate() {
                return (java.util.Date) getValue(4); // 日期To
            }
            
            /**
             * @see bb.gui.base.AbstractSearchResultUI#getTotalCount()
             */
            public int getTotalCount() throws ServerActionException {
                // The count and the page query pass identical criteria, so the total agrees with
                // the rows fetched through firstIndex and maxLength.
                return WarehouseServerActionManager
                         .getInstance()
                         .getSalesOrderShipDateListResultsCountByDate(getSoNumber(), getCustomerID(),
                                                                      getPartNumber(), getFromDate(), getToDate());
            }

            /**
             * @see bb.gui.base.AbstractSearchResultUI#queryFromServer()
             */
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                return WarehouseServerActionManager
                        .getInstance()
                        .findSalesOrderShipDateListResultsByDate(getSoNumber(), getCustomerID(),
                                                                 getPartNumber(), getFromDate(), getToDate(), firstIndex, maxLength);
            }
        };
        // The window title and the header title use the same text key.
        ui.setTitle(WareHouseUtil
                .getString("SalseOrderHomePageAllShipDateSearchPane.AllSOShipDate"));
        ui.setHeaderTitle(WareHouseUtil
                .getString("SalseOrderHomePageAllShipDateSearchPane.AllSOShipDate"));
        return ui;
    }
}
