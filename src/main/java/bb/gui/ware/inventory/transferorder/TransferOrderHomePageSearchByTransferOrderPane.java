/*
 * Builds a home-page search form for transfer orders and turns its inputs into a paged result list
 * backed by the warehouse server. The constructor passes a label array and an editor array to the
 * multi-row base pane; entries at the same index form one row. getSearchResultUI returns an
 * anonymous TransferOrderListUI whose private getters read each row with getValue(index). Its
 * count query and page query pass the same seven filters, so the reported total matches the rows
 * that can be paged through.
 */
package bb.gui.ware.inventory.transferorder;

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

public class TransferOrderHomePageSearchByTransferOrderPane extends HomePageMultiRowSearchPane {

    /**
     * Labels and editors pair by position: 0 order number, 1 from department, 2 to department, 3
     * status, 4 transfer type, 5 from date, 6 to date. Reordering either array means changing the
     * getValue indices in getSearchResultUI too.
     */
    public TransferOrderHomePageSearchByTransferOrderPane() {
        super(new String[]{WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber"), 
            WareHouseUtil.getString("TransferOrderAddPane.FromAddressId"), 
            WareHouseUtil.getString("TransferOrderAddPane.ToAddressId"), 
            GeneralUtil.getString("General.StatusColon"), 
            WareHouseUtil.getString("TransferOrderGeneralPane.TransferType"), 
            GeneralUtil.getString("General.FromDateSemicolon"), 
            GeneralUtil.getString("General.ToDateSemicolon")}, new JComponent[]{
                new JTextField(), 
                new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT), 
                new AddressBrowserPickPane(Constant.CVAddressType.DEPARTMENT), 
                new GeneralStatusComboBox(new String[] { "ALL", "OPEN", "NOT APPROVED", "CLOSED" }), 
                new TransferTypeComboBox(true),
                new JDatePicker(ClientUtil.getMonthFirstDay()), 
                new JDatePicker() }, WareHouseUtil.getString("TransferOrderHomePageSearchByTransferOrderPane.2SearchTransferOrder"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Nothing is queried here. The anonymous list reads the form only when it calls
        // getTotalCount or queryFromServer, so the current field values are used at that moment.
        TransferOrderListUI ui = new TransferOrderListUI() {

            // Each getter casts getValue at a fixed index: indices 0 to 4 are expected to yield
            // String and 5 to 6 Date. If an editor returns another type, the getter throws
            // ClassCastException.
            private String getTransferOrderNumber() {
                return (String) getValue(0);
            }

            private String getFromAddressId() {
                return (String) getValue(1);
            }

            private String getToAddressId() {
                return (String) getValue(2);
            }

            private String getStatus() {
                return (String) getValue(3);
            }

            private String getTransferType() {
                return (String) getValue(4);
            }

            private Date getFromDate() {
                return (Date) getValue(5);
            }

            private Date getToDate() {
                return (Date) getValue(6);
            }

            // firstIndex and maxLength select one page. The server call takes transfer type before
            // status, which is the reverse of the form's row order, so keep that argument order
            // when editing.
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findTransferOrderByDate(getTransferOrderNumber(), getFromAddressId(), getToAddressId(), 
                       getTransferType(), getStatus(), getFromDate(), getToDate(), firstIndex, maxLength);
            }

            // Passes the same seven filters as queryFromServer, minus the paging arguments, so the
            // total agrees with the pages.
            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getTransferOrderByDateCount(getTransferOrderNumber(), getFromAddressId(), getToAddressId(), 
                       getTransferType(), getStatus(), getFromDate(), getToDate());
            }
            
            // The quick-search title ignores searchText and reuses the header's resource key.
            @Override
            public String getQuickSearchTitle(String searchText) {
                return WareHouseUtil.getString("TransferOrderHomePageSearchByTransferOrderPane.2SearchTransferOrder");
            }  

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("TransferOrderHomePageSearchByTransferOrderPane.2SearchTransferOrder");
            }
        };
        return ui;
    }
}
