/*
 * Builds a search pane for inventory adjustment records with six filters: from date, to date,
 * counted-by text, part number, part type and part source. The from-date picker starts on
 * ClientUtil.getMonthFirstDay(), and the to-date picker starts with no argument. On search, an
 * anonymous InventoryAdjustmentListUI reads the six filter values by index, 0 to 5, through its
 * own getValue. It sends them to the warehouse server action manager for both the paged record
 * query and the total count. The same values also build the header title.
 */
package bb.gui.ware.inventory;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.GeneralUtil;
import bb.gui.base.PartFromComboBox;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class InventoryHomeByDateSearchPane extends HomePageMultiRowSearchPane {

    public InventoryHomeByDateSearchPane() {
        // The label array and the component array are built in the same order, so position k in
        // one belongs with position k in the other.
        super(new String[]{GeneralUtil.getString("General.FromDateSemicolon"), GeneralUtil.getString("General.ToDateSemicolon"), WareHouseUtil.getString("InventoryHomeByDateSearchPane.Countedby"), WareHouseUtil.getString("InventoryHomeByDateSearchPane.Part"), WareHouseUtil.getString("InventoryHomeByDateSearchPane.Type"), WareHouseUtil.getString("InventoryHomeByDateSearchPane.PartFrom")},
                new JComponent[]{new JDatePicker(ClientUtil.getMonthFirstDay()),
                new JDatePicker(), new JTextField(), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(), new PartFromComboBox()},
                WareHouseUtil.getString("InventoryHomeByDateSearchPane.2SearchInventoryAdjustment"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The getters below re-read their slot on every call rather than caching it. The count,
        // the page query and the title each see whatever the slots hold at that moment.
        InventoryAdjustmentListUI ui = new InventoryAdjustmentListUI() {

            // Each getter casts its slot directly: a null stays null, and a value of another type
            // throws ClassCastException.
            Date getDateFrom() {
                return (Date) this.getValue(0);
            }

            Date getDateTo() {
                return (Date) this.getValue(1);
            }

            String getCountedBy() {
                return (String) this.getValue(2);
            }

            String getPartNumber() {
                return (String) this.getValue(3);
            }

            String getPartType() {
                return (String) this.getValue(4);
            }

            String getPartFrom() {
                return (String) this.getValue(5);
            }

            // The filters go to the server in a different order from the slot order: part number,
            // type, source, counted-by, then the two dates. The paging window comes last.
            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return WarehouseServerActionManager.getInstance().
                        findInventoryAdjustmentRecords(getPartNumber(), getPartType(), getPartFrom(), getCountedBy(),
                        getDateFrom(), getDateTo(), firstIndex, maxLength);
            }

            // Takes the same six filters as queryFromServer, in the same order, so the count
            // matches the rows being paged.
            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getInventoryAdjustmentRecordsCount(getPartNumber(), getPartType(), getPartFrom(),
                        getCountedBy(), getDateFrom(), getDateTo());
            }

            // Starts from the adjustment title and appends a label and value for each filter that
            // ClientUtil.isNullObject reports as set. For example, with only part number P1 and a
            // from date, the result is title, part label, P1, from label, then the local date
            // string. Part type and part source never appear in the title.
            @Override
            public String getHeaderTitle() {
                String title = WareHouseUtil.getString("InventoryHomeByDateSearchPane.InventoryAjustment");
                if (!ClientUtil.isNullObject(getPartNumber())) {
                    title = title + " " + WareHouseUtil.getString("InventoryHomeByDateSearchPane.Partn") + " " + getPartNumber();
                }
                if (!ClientUtil.isNullObject(getCountedBy())) {
                    title = title + " " + WareHouseUtil.getString("InventoryHomeByDateSearchPane.CCountedBy") + " " + getCountedBy();
                }
                if (!ClientUtil.isNullObject(getDateFrom())) {
                    title = title + " " + GeneralUtil.getString("General.FromDate") + " " + ClientUtil.getDateLocalString(getDateFrom());
                }
                if (!ClientUtil.isNullObject(getDateTo())) {
                    title = title + " " + GeneralUtil.getString("General.ToDate") + " " + ClientUtil.getDateLocalString(getDateTo());
                }
                return title;
            }
        };

        return ui;
    }
}
