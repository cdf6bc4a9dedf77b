/*
 * Builds a home-page search form for transfer order items and returns a paged item list that
 * queries the warehouse server with the form's values. The constructor pairs eight labels with
 * eight editors by index. The anonymous TransferOrderItemListUI reads them back by the same
 * indices: order number, part number, part type, status, transfer type, date type, from date, to
 * date. The count and page queries share all eight filters, so totals and pages describe the same
 * set of items.
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.eng.EngineeringUtil;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.DateTypeComboBox;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class TransferOrderHomePageSearchTransferOrderItemsPane extends HomePageMultiRowSearchPane {

    /**
     * Index pairing matters: row 5 is the date-type selector, so the date pickers sit at 6 and 7.
     * That is why getDateFrom and getDateTo read indices 6 and 7, not 5 and 6 as on the order
     * search pane.
     */
    public TransferOrderHomePageSearchTransferOrderItemsPane() {
        super(new String[]{WareHouseUtil.getString("UWTransferOrderOverViewPane.TransferOrderNumber"), 
            EngineeringUtil.getString("PartHomePageSearchPane.Part_Number"), 
            EngineeringUtil.getString("PartHomePageSearchPane.Part_Type"), 
            GeneralUtil.getString("General.StatusColon"), 
            WareHouseUtil.getString("TransferOrderGeneralPane.TransferType"), 
            WareHouseUtil.getString("TransferOrderHomePageSearchTransferOrderItemsPane.DateType"), 
            GeneralUtil.getString("General.FromDateSemicolon"), 
            GeneralUtil.getString("General.ToDateSemicolon")}, new JComponent[]{
                new JTextField(), 
                new PartNumberBrowsePane(), 
                new PartTypeWithAllComboBox(), 
                new GeneralStatusComboBox(new String[] { "ALL", "OPEN", "NOT APPROVED", "CLOSED" }), 
                new TransferTypeComboBox(true), 
                new DateTypeComboBox(new String[] {"TRANSFER ORDER DATE", "SHIP DATE", "ARRIVAL DATE"}), 
                new JDatePicker(ClientUtil.getMonthFirstDay()), 
                new JDatePicker() }, WareHouseUtil.getString("TransferOrderHomePageSearchTransferOrderItemsPane.2SearchTransferOrderItems"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        TransferOrderItemListUI ui = new TransferOrderItemListUI() {

            // Positional getters: indices 0 to 5 are cast to String and 6 to 7 to Date, so each
            // editor must return the matching type or the cast fails.
            private String getTransferOrderNumber() {
                return (String) getValue(0);
            }

            private String getPartNumber() {
                return (String) getValue(1);
            }

            private String getPartType() {
                return (String) getValue(2);
            }

            private String getStatus() {
                return (String) getValue(3);
            }

            private String getTransferType() {
                return (String) getValue(4);
            }

            private String getDateType() {
                return (String) getValue(5);
            }

            private Date getDateFrom() {
                return (Date) getValue(6);
            }

            private Date getDateTo() {
                return (Date) getValue(7);
            }

            // The argument order differs from the form's row order. Transfer type comes second,
            // ahead of part number and part type, and status follows them. queryFromServer repeats
            // exactly this order.
            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getTransferOrderItemsByDateCount(getTransferOrderNumber(), 
                        getTransferType(), getPartNumber(), getPartType(), getStatus(), getDateType(), getDateFrom(), getDateTo());
            }

            // Same eight filters as getTotalCount, followed by firstIndex and maxLength to pick
            // one page of items.
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().findTransferOrderItemsByDate(getTransferOrderNumber(), 
                        getTransferType(), getPartNumber(), getPartType(), getStatus(), getDateType(), getDateFrom(), getDateTo(), firstIndex, maxLength);
            }

            // The header title reuses the resource key given to the constructor as the pane's own
            // title.
            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("TransferOrderHomePageSearchTransferOrderItemsPane.2SearchTransferOrderItems");
            }
        };
        return ui;
    }
}
