/*
 * Search pane with no inputs that lists every part with a stock-in-transit quantity. On search it
 * returns an anonymous PartWithSITQtyListUI. That UI gets its count, its pages and a totals object
 * from the warehouse server action manager, always with two empty strings and false as filter
 * arguments. The totals object is relabelled with a localized total caption and shown as the
 * single row of an info pane that uses the list's columns.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithSITQtyListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class InventoryHomePageAllPartInSITSearchPane extends HomePageBaseSearchPane {

    public InventoryHomePageAllPartInSITSearchPane() {
        super(WareHouseUtil.getString("InventoryHomePageAllPartInSITSearchPane.2SearchAllPartInSIT"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartWithSITQtyListUI ui = new PartWithSITQtyListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                // The two empty strings and false are fixed here and repeated in the query and the
                // total. Keeping all three calls identical keeps the count, the pages and the
                // total over the same set.
                return WarehouseServerActionManager.getInstance().getPartWithSITQtyListResultsCount("", "", false);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // Adds a second false after the shared three arguments, followed by the paging
                // window. Only firstIndex and maxLength vary between page requests.
                return WarehouseServerActionManager.getInstance().
                        findPartWithSITQtyListResults("", "", false, false, firstIndex, maxLength);
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // Returns the aggregate that setVO below relabels and displays.
                return WarehouseServerActionManager.getInstance().getPartWithSITQtyTotal("", "", false);
            }

            @Override
            protected boolean hasInfoPane() {
                return true;
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                return new DefaultListUITotalInfoPane(this) {
                    @Override
                    protected ArrayList<ElementAttribute> getAttribute() {
                        // Reuses the list's columns with the flag set to true, so the totals row
                        // lines up with the list.
                        return PartWithSITQtyListUI.createTableColumns(true);
                    }

                    @Override
                    protected void setVO(Object data, HyperElementTable table) {
                        // A matching result has its description overwritten with the localized
                        // total caption before display, so the description column reads as a total
                        // label. The table is then cleared and given just this one row. Other data
                        // types leave the table untouched.
                        if (data instanceof PartWithSITQtyListResult) {
                            ((PartWithSITQtyListResult) data).setDescription(CompanySettingsUtil.getString("ProductionValueChart.Total"));
                            table.getDataBox().clear();
                            table.addElement(data);
                        }
                    }
                };
            }

            @Override
            public String getHeaderTitle() {
                // Reuses the same string key as the pane's constructor, so the list header matches
                // the pane's search label.
                return WareHouseUtil.getString("InventoryHomePageAllPartInSITSearchPane.2SearchAllPartInSIT");
            }
        };
        return ui;
    }
}
