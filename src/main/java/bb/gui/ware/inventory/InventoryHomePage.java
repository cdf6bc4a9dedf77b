/*
 * Supplies the inventory home page's leading search pane, a single on-hand part lookup, through
 * the base class's addLeadingPanes hook.
 */
package bb.gui.ware.inventory;

import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.ware.warehouse.WarehouseHomePageLookupPartOnhandPane;

public class InventoryHomePage extends AbstractInventoryHomePage {

    @Override
    protected void addLeadingPanes(HomePageGroupPane group) {
        group.addSearchPane(new WarehouseHomePageLookupPartOnhandPane());
    }
}
