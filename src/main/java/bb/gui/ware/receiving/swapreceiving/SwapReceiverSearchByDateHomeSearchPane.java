/*
 * Home-page search for swap receivers by receiver, shipper and order number, vendor, status and
 * date range. The constructor hands seven labels, seven matching input components and a title to
 * HomePageMultiRowSearchPane. getSearchResultUI returns an anonymous SwapReceiverListUI that reads
 * the criteria by row index. It passes the same filter list to the warehouse server both for the
 * total count and for each page, so the two agree.
 */
package bb.gui.ware.receiving.swapreceiving;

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

public class SwapReceiverSearchByDateHomeSearchPane extends HomePageMultiRowSearchPane {

    public SwapReceiverSearchByDateHomeSearchPane() {
        // Labels and components are paired by position, and that position is the index getValue
        // uses below: 0 to 2 are the receiver, shipper and order numbers, 3 the vendor, 4 the
        // status, and 5 and 6 the date range. The from date starts at
        // ClientUtil.getMonthFirstDay(), and the status offers ALL, OPEN and CLOSED.
        super(
                new String[] {
                        WareHouseUtil.getString("SwapReceiverGeneralPane.SwapReceiverNumber"),
                        WareHouseUtil.getString("SwapReceiverGeneralPane.SwapShipperNumber"),
                        WareHouseUtil.getString("SwapReceiverGeneralPane.SwapOrderNumber"),
                        WareHouseUtil.getString("SwapOrderShipUI.VendorId"),
                        GeneralUtil.getString("General.StatusColon"),
                        GeneralUtil.getString("General.FromDateSemicolon"),
                        GeneralUtil.getString("General.ToDateSemicolon") },
                new JComponent[] {
                        new JTextField(),
                        new JTextField(),
                        new JTextField(),
                        new AddressBrowserPickPane(Constant.CVAddressType.VENDOR),
                        new GeneralStatusComboBox(
                                new String[] {
                                        "ALL",
                                        "OPEN",
                                        "CLOSED" }),
                        new JDatePicker(ClientUtil.getMonthFirstDay()), new JDatePicker() },
                WareHouseUtil.getString("SwapReceiverSearchByDateHomeSearchPane.2SearchSwapReceiverbyDate"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The criteria are read through the getters on every count or fetch, not captured when
        // this list is created.
        return new SwapReceiverListUI() {

            // Each getter casts the value at one row index. The cast must match what that row's
            // component returns, or a ClassCastException follows.
            private String getSwrNumber() {
                return (String) getValue(0);
            }

            private String getSwsNumber() {
                return (String) getValue(1);
            }

            private String getSwoNumber() {
                return (String) getValue(2);
            }

            private String getVendorId() {
                return (String) getValue(3);
            }

            private String getStatus() {
                return (String) getValue(4);
            }

            private Date getDateFrom() {
                return (Date) getValue(5);
            }

            private Date getDateTO() {
                return (Date) getValue(6);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Three empty strings fill the filter positions between the status and the dates.
                // findSwapReceivers gets the same arguments, so the count and the pages match.
                return WarehouseServerActionManager.getInstance().getSwapReceiversCount(
                        getSwrNumber(), getSwsNumber(), getSwoNumber(), getVendorId(),
                        getStatus(), "", "", "", getDateFrom(), getDateTO());
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength)
                    throws ServerActionException {
                // firstIndex and maxLength are passed unchanged to the server to page the result.
                return WarehouseServerActionManager.getInstance().findSwapReceivers(
                        getSwrNumber(), getSwsNumber(), getSwoNumber(), getVendorId(),
                        getStatus(), "", "", "", getDateFrom(), getDateTO(), firstIndex,
                        maxLength);
            }

            @Override
            public String getHeaderTitle() {
                // Same localized title as the search pane itself.
                return WareHouseUtil.getString("SwapReceiverSearchByDateHomeSearchPane.2SearchSwapReceiverbyDate");
            }
        };
    }
}
