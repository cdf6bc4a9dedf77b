/*
 * Search pane with no inputs that lists every part with a QA quantity. On search it returns an
 * anonymous PartWithQAtyListUI. That UI takes its row count, its pages of rows and a totals row
 * from the warehouse server action manager. It shows the totals in a DefaultListUITotalInfoPane, a
 * one-row table that reuses the list's column set.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithQAQtyListResult;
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

public class InventoryHomePageAllPartInQASearchPane extends HomePageBaseSearchPane {

    public InventoryHomePageAllPartInQASearchPane() {
        super(WareHouseUtil.getString("InventoryHomePageAllPartInSipSearchPane.2SearchAllPartInQA"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartWithQAtyListUI ui = new PartWithQAtyListUI() {
            @Override
            public int getTotalCount() throws ServerActionException {
                // The count call takes no arguments, while the page query below passes true. Both
                // are expected to describe the same set of parts.
                return WarehouseServerActionManager.getInstance().getPartWithQAQtyListResultsCount();
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                // The boolean is hard-coded to true. Only the paging window changes between calls.
                return WarehouseServerActionManager.getInstance().
                        findPartWithQAQtyListResults(true, firstIndex, maxLength);
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // Returns one aggregate object. The info pane below shows it only when it is a
                // PartWithQAQtyListResult.
                return WarehouseServerActionManager.getInstance().getPartWithQAQtyTotal();
            }

            // Returns true so the list UI asks for getInfoPane and getInfoPaneData, rather than
            // showing the rows alone.
            @Override
            protected boolean hasInfoPane() {
                return true;
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                return new DefaultListUITotalInfoPane(this) {
                    @Override
                    protected ArrayList<ElementAttribute> getAttribute() {
                        // Reuses the list's columns with the same true flag, so the totals row
                        // lines up under the list columns.
                        return PartWithQAtyListUI.createTableColumns(true);
                    }

                    @Override
                    protected void setVO(Object data, HyperElementTable table) {
                        // Any other data type, including null, leaves the table as it was. A
                        // matching result replaces the contents rather than adding to them, so
                        // repeated refreshes keep exactly one row.
                        if (data instanceof PartWithQAQtyListResult) {
                            table.getDataBox().clear();
                            table.addElement(data);
                        }
                    }
                };
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("InventoryHomePageAllPartInSipSearchPane.AllPartInQA");
            }
        };
        return ui;
    }
}
