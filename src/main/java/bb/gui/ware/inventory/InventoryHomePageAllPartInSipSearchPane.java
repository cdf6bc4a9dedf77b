/*
 * Search pane with no inputs that lists every part with a Sip quantity. On search it returns an
 * anonymous PartWithSipQtyListUI backed by the warehouse server action manager: an argument-free
 * count, a paged query with its flag fixed at true, and an argument-free total. The total is shown
 * as the only row of a DefaultListUITotalInfoPane whose columns are the list's own columns.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithSipQtyListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import twaver.ElementAttribute;

public class InventoryHomePageAllPartInSipSearchPane extends HomePageBaseSearchPane {

    public InventoryHomePageAllPartInSipSearchPane() {
        super(WareHouseUtil.getString("InventoryHomePageAllPartInSipSearchPane.2SearchAllPartInSip"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartWithSipQtyListUI ui = new PartWithSipQtyListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                // Takes no filter, matching the query below, where only the paging window varies.
                return WarehouseServerActionManager.getInstance().getPartWithSipQtyListResultsCount();
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The flag is hard-coded to true, so every page request differs only in firstIndex
                // and maxLength.
                return WarehouseServerActionManager.getInstance().
                        findPartWithSipQtyListResults(true, firstIndex, maxLength);
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // Returns one aggregate. setVO below displays it only if it is a
                // PartWithSipQtyListResult.
                return WarehouseServerActionManager.getInstance().getPartWithSipQtyTotal();
            }

            @Override
            protected boolean hasInfoPane() {
                // Returns true so the list UI asks for the info pane and its data.
                return true;
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                return new DefaultListUITotalInfoPane(this) {
                    @Override
                    protected ArrayList<ElementAttribute> getAttribute() {
                        // Uses the list's columns with true, so the totals row lines up under
                        // them.
                        return PartWithSipQtyListUI.createTableColumns(true);
                    }

                    @Override
                    protected void setVO(Object data, HyperElementTable table) {
                        // A matching result replaces the table contents rather than adding to
                        // them. Any other type, including null, leaves the table untouched.
                        if (data instanceof PartWithSipQtyListResult) {
                            table.getDataBox().clear();
                            table.addElement(data);
                        }
                    }
                };
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("InventoryHomePageAllPartInSipSearchPane.AllPartInSip");
            }
        };
        return ui;
    }
}
