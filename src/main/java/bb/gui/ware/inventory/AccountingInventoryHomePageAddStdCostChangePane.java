/*
 * The home page entry for creating a standard cost change worksheet. It returns a new
 * AddChangeStdCostPane and a localized title for the add window.
 */
package bb.gui.ware.inventory;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.changestdcost.AddChangeStdCostPane;

public class AccountingInventoryHomePageAddStdCostChangePane extends HomePageAddPane
{
    public AddActionPane getAddActionPane()
    {
        // Returns a new pane on every call.
        return new AddChangeStdCostPane();
    }
    
    public String getAddUiTitle()
    {
        return WareHouseUtil.getString("InventoryHomePage.2AddCostChangeWorksheet");
    }
}
