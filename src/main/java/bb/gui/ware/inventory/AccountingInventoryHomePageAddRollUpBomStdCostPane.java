/*
 * The home page entry for creating a cost roll-up worksheet. It returns a new
 * AddRollUpBomStdCostPane and a localized title for the add window.
 */
package bb.gui.ware.inventory;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.rollupcost.AddRollUpBomStdCostPane;

public class AccountingInventoryHomePageAddRollUpBomStdCostPane extends HomePageAddPane
{
    public AddActionPane getAddActionPane()
    {
        // Returns a new pane on every call.
        return new AddRollUpBomStdCostPane();
    }
    
    public String getAddUiTitle()
    {
        return WareHouseUtil.getString("InventoryHomePage.2AddCostRollUpWorksheet");
    }
}
