/*
 * The accounting variant of the inventory home page. It puts an update-by-part pane at the start
 * of the inventory adjustment section and adds two tabs after the reports tab: one for BOM
 * standard cost roll-up and one for standard cost changes. Each of those tabs holds an add pane, a
 * search pane and a related pane.
 */
package bb.gui.ware.inventory;

import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.changestdcost.ChangeStdCostHomePageSearchPane;
import bb.gui.ware.inventory.rollupcost.RollUpBomStdCostHomePageSearchPane;

public class AccountingInventoryHomePage extends AbstractInventoryHomePage 
{

    @Override
    protected void addLeadingPanes(HomePageGroupPane group) {
        // The same extra argument 2 is used as for ResetBB2PartAvgCostPane, which the base class
        // adds right after this pane.
        group.addSearchPane(new InventoryHomeUpdateByPartPane(),2);
    }

    @Override
    protected void addAdditionTabs() {
        // The roll-up tab is added first, then the standard cost change tab.
        HomePageTabPane rollUpPane=new HomePageTabPane(1, 1);
        HomePageGroupPane  reportGroup = rollUpPane.getGroupPane(0);
        reportGroup.addSearchPane(new AccountingInventoryHomePageAddRollUpBomStdCostPane());
        reportGroup.addSearchPane(new RollUpBomStdCostHomePageSearchPane());
        reportGroup.addSearchPane(new InventoryHomePageRollUpPane());
        addTabPane(rollUpPane,WareHouseUtil.getString("InventoryHomePage.RollUP"));
        HomePageTabPane stdCostChangePane =new HomePageTabPane(1, 1);
        reportGroup = stdCostChangePane.getGroupPane(0);
        // The add pane is placed ahead of the search pane, matching the roll-up tab.
        reportGroup.addSearchPane(new AccountingInventoryHomePageAddStdCostChangePane());
        reportGroup.addSearchPane(new ChangeStdCostHomePageSearchPane());
        reportGroup.addSearchPane(new InventoryHomePagePartCostVariancePane());
        addTabPane(stdCostChangePane,WareHouseUtil.getString("InventoryHomePage.ChangeStdCost"));
    }

}
