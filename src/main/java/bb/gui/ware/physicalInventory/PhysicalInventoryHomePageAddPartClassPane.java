/*
 * Home page entry that opens the part class add pane; the window title and button use the same
 * localized text, with the button label wrapped in HTML to show it in blue.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.cyclecount.PartClassAddPane;

public class PhysicalInventoryHomePageAddPartClassPane extends HomePageAddPane {

    @Override
    public AddActionPane getAddActionPane() {
        return new PartClassAddPane();
    }

    @Override
    public String getAddUiTitle() {
        return WareHouseUtil.getString("PhysicalInventoryHomePage.AddPartClass"); 
    }

    @Override
    public String getButtonText() {
        return "<html><font color=blue>" + WareHouseUtil.getString("PhysicalInventoryHomePage.AddPartClass")  + "</font></html>"; 
    }

}
