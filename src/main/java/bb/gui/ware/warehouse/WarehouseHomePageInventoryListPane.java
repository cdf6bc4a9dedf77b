/*
 * Report entry that builds an inventory search pane and clicks its search button in code, letting
 * that pane produce the list; it returns null, so this pane supplies no result UI of its own.
 */
package bb.gui.ware.warehouse;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.InventoryHomePageSearchInventoryPane;

public class WarehouseHomePageInventoryListPane extends HomePageBaseSearchPane {

    public WarehouseHomePageInventoryListPane() {
        super(WareHouseUtil.getString("WarehouseHomePage.MakeInventoryList"));//Make Inventory List
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        InventoryHomePageSearchInventoryPane encore = new InventoryHomePageSearchInventoryPane();
        encore.getSearchButton().doClick();
        return null;
    }
}
