/*
 * Search pane that lists parts with excessive inventory. It has a single checkbox that controls
 * whether the maximum quantity is taken into account. The checkbox is read once when the search
 * runs, and the flag is captured by an anonymous PartWithExcessiveInventroyListUI. That UI passes
 * the same flag to the paged query, the count and the total on the warehouse server action
 * manager. The total appears as the only row of an info pane that uses the list's columns.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithExcessiveInventoryListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JCheckBox;

import twaver.ElementAttribute;

public class InventoryHomePageAllPartWithExcessiveInventorySearchPane extends HomePageSingleRowSearchPane {

    public InventoryHomePageAllPartWithExcessiveInventorySearchPane() {
        super(WareHouseUtil.getString("InventoryHomePageAllPartWithExcessiveInventorySearchPane.ConsiderMaxQty"), new JCheckBox(), WareHouseUtil.getString("InventoryHomePageAllPartWithExcessiveInventorySearchPane.2SearchforExcessiveInventory"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // The value is taken once, at search time, and held in a final local. Ticking or clearing
        // the box afterwards does not change a list already built. A new search is needed to pick
        // up the change.
        final boolean addMaxQty = ((JCheckBox) getComponent()).isSelected();
        PartWithExcessiveInventroyListUI ui = new PartWithExcessiveInventroyListUI() {
            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Uses the captured flag plus the paging window. For example, a first page of 50
                // rows with the box ticked calls it with true, 0 and 50.
                return WarehouseServerActionManager.getInstance().findPartWithExcessiveInventoryListResults(addMaxQty, firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Passes the same flag as the query, so the count matches the rows being paged.
                return WarehouseServerActionManager.getInstance().getPartWithExcessiveInventoryListResultsCount(addMaxQty);
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // Uses the same flag again, so the total covers the same set of parts as the list.
                return WarehouseServerActionManager.getInstance().getPartWithExcessiveInventoryTotal(addMaxQty);
            }

            @Override
            protected boolean hasInfoPane() {
                // Returns true so the list UI asks for getInfoPane and getInfoPaneData.
                return true;
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                return new DefaultListUITotalInfoPane(this) {
                    @Override
                    protected ArrayList<ElementAttribute> getAttribute() {
                        // Uses the list's columns with true, so the totals row aligns with them.
                        return PartWithExcessiveInventroyListUI.createTableColumns(true);
                    }

                    @Override
                    protected void setVO(Object data, HyperElementTable table) {
                        // A matching result replaces the table contents with a single row. Other
                        // types leave the table as it was.
                        if (data instanceof PartWithExcessiveInventoryListResult) {
                            table.getDataBox().clear();
                            table.addElement(data);
                        }
                    }
                };
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("InventoryHomePageAllPartWithExcessiveInventorySearchPane.ExcessiveInventory");
            }
        };
        return ui;
    }
}
