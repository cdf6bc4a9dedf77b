/*
 * Home-page entry that starts a new physical inventory: it supplies a fresh
 * PhysicalInventoryAddPane on each request, along with the localized window title and button text.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;

public class PhysicalInventoryHomePageTakeNew extends HomePageAddPane {

    public AddActionPane getAddActionPane() {
        return new PhysicalInventoryAddPane();
    }

    public String getAddUiTitle() {
        return WareHouseUtil.getString("PhysicalInventoryHomePageTakeNew.AddInventoryAuditWorkSheet");
    }

    public String getButtonText() {
        return WareHouseUtil.getString("PhysicalInventoryHomePageTakeNew.2TakeaNewPhysicalInventory");
    }
}
