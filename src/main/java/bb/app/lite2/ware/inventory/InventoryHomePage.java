package bb.app.lite2.ware.inventory;

import bb.app.lite2.Lite2MainUI;

/**
 * Inventory home page of the Lite2 window: the standard page with the Lite2 search of the parts
 * below their minimum quantity.
 */
public class InventoryHomePage extends bb.gui.ware.inventory.InventoryHomePage {

    public InventoryHomePage() {
        super();
        Lite2MainUI.usePane(this, bb.gui.ware.inventory.InventoryHomePageSearchPartOnHandLessThanMinQty.class, new InventoryHomePageSearchPartOnHandLessThanMinQty());
    }
}
