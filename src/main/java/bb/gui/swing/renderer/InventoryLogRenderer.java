/*
 * Link cell that runs an inventory-log search for the part in the clicked row. It works for
 * physical-inventory and cycle-count rows. Any other row type is ignored.
 */
package bb.gui.swing.renderer;

import bb.common.CycleCountListResult;
import bb.common.PhysicalInventoryListResult;
import bb.gui.swing.DefaultHyperRenderer;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;

import java.awt.Component;

public class InventoryLogRenderer extends DefaultHyperRenderer implements CustomRenderer {


    @Override
    public void actionPerformed(Component parent, Object value) {
        if (value instanceof PhysicalInventoryListResult) {
            PhysicalInventoryListResult result = (PhysicalInventoryListResult) value;
            // The first two constructor arguments are null; the part's number and type plus
            // "INVENTORY" seed the search.
            WarehouseHomePageSearchInventoryLogPane pane = new WarehouseHomePageSearchInventoryLogPane(null, null, result.getPartNumber(), result.getPartType(), "INVENTORY");
            // Clicking the search button in code starts the query at once instead of waiting for
            // the user.
            pane.getSearchButton().doClick();
        }else if(value instanceof CycleCountListResult){
            CycleCountListResult result = (CycleCountListResult) value;
            // Same steps as the physical-inventory branch; only the source row type differs.
            WarehouseHomePageSearchInventoryLogPane pane = new WarehouseHomePageSearchInventoryLogPane(null, null, result.getPartNumber(), result.getPartType(), "INVENTORY");
            pane.getSearchButton().doClick();
        }
    }

}
