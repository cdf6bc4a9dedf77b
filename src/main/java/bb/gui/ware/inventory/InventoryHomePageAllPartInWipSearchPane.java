/*
 * Search pane that lists parts in work in progress, with one checkbox that controls whether
 * reference documents are listed. The checkbox is made non-opaque right after the base constructor
 * builds it. On search, an anonymous PartWithWipQtyListUI sends the checkbox value, read through
 * its own getValue(0), to the paged query. The count and the cost total are fetched with no
 * arguments. The total is shown as the single row of an info pane that uses the list's columns.
 */
package bb.gui.ware.inventory;

import bb.common.PartWithWipQtyListResult;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import twaver.ElementAttribute;

public class InventoryHomePageAllPartInWipSearchPane extends HomePageMultiRowSearchPane {

    public InventoryHomePageAllPartInWipSearchPane() {
        super(new String[]{WareHouseUtil.getString("InventoryHomePageAllPartInWipSearchPane.ListRefdoc")}, new JComponent[]{new JCheckBox()}, WareHouseUtil.getString("InventoryHomePageAllPartInWipSearchPane.2SearchPartsinWIP"));
        ((JCheckBox) this.getInputComponent(0)).setOpaque(false);
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartWithWipQtyListUI ui = new PartWithWipQtyListUI() {

            // getValue(0) is cast to Boolean and auto-unboxed, so a null in that slot throws
            // NullPointerException. It is read again on every page request rather than captured
            // once.
            private boolean listRefdoc() {
                return (Boolean) this.getValue(0);
            }

            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                // Only the row query receives the checkbox value. getTotalCount and the cost total
                // below do not, so the count and the total do not depend on it.
                return WarehouseServerActionManager.getInstance().findPartWithWipQtyListResults(listRefdoc(), firstIndex, length);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance().getPartWithWipQtyListResultsCount();
            }

            @Override
            public Object getInfoPaneData() throws ServerActionException {
                // The total is a cost aggregate. setVO shows it only when it is a
                // PartWithWipQtyListResult.
                return WarehouseServerActionManager.getInstance().getTotalPartWithWipQtyCost();
            }

            @Override
            protected boolean hasInfoPane() {
                // Returns true so the list UI requests the info pane and its data.
                return true;
            }

            @Override
            public ListUIInfoPane getInfoPane() {
                return new DefaultListUITotalInfoPane(this) {
                    @Override
                    protected ArrayList<ElementAttribute> getAttribute() {
                        // Uses the list's own columns with true, so the totals row lines up with
                        // the list.
                        return PartWithWipQtyListUI.createTableColumns(true);
                    }

                    @Override
                    protected void setVO(Object data, HyperElementTable table) {
                        // A matching result clears the table and becomes its one row. Any other
                        // type leaves the table unchanged.
                        if (data instanceof PartWithWipQtyListResult) {
                            table.getDataBox().clear();
                            table.addElement(data);
                        }
                    }
                };
            }

            @Override
            public String getHeaderTitle() {
                return WareHouseUtil.getString("InventoryHomePageAllPartInWipSearchPane.PartsinWIP");
            }
        };
        return ui;
    }
}
