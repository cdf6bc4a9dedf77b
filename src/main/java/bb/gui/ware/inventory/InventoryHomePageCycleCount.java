/*
 * Search pane that opens a cycle-count worksheet for the choice selected in a CycleCountComboBox.
 * The selection is turned into a string once, when the search runs. An anonymous
 * InventoryCycleCountListUI then sends that string to the server for both the paged results and
 * the total count. The window title and the header title are both set to the same localized
 * worksheet caption after the UI is built.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.base.CycleCountComboBox;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

import javax.swing.JComboBox;

public class InventoryHomePageCycleCount extends HomePageSingleRowSearchPane {

    public InventoryHomePageCycleCount() {
        super(new CycleCountComboBox(), WareHouseUtil.getString("InventoryHomePageCycleCount.CycleCountWorkSheet"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // Throws NullPointerException if the combo box has nothing selected. The string is
        // captured once, so changing the selection later does not affect this list.
        final String select = ((JComboBox) getComponent()).getSelectedItem().toString();
        InventoryCycleCountListUI ui = new InventoryCycleCountListUI() {
            @Override
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                Collection result = WarehouseServerActionManager.getInstance().findInventoryCycleResults(select, firstIndex, length);
                return result;
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                // Takes the same selection string as the query above, so the count and the pages
                // cover the same records.
                return WarehouseServerActionManager.getInstance().getInventoryCycleResults(select);
            }
        };
        // Both titles are set on the instance after construction rather than through
        // getHeaderTitle overrides, as the other panes in this package do.
        ui.setTitle(WareHouseUtil.getString("InventoryHomePageCycleCount.InventoryCycleCountWorkSheet"));
        ui.setHeaderTitle(WareHouseUtil.getString("InventoryHomePageCycleCount.InventoryCycleCountWorkSheet"));
        return ui;
    }
}
