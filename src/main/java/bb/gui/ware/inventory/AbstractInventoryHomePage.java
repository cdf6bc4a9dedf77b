/*
 * Builds the warehouse inventory home page. The constructor fills the first tab's two groups with
 * inventory search panes, then adds an inventory log tab and a reports tab. Two hooks let
 * subclasses take part: addLeadingPanes (required) and addAdditionTabs (optional). Several panes
 * appear only when PermissionPanel.haveCostPermission is true. Panes show up in the order they are
 * added, each after the caption entry added just before it.
 */
package bb.gui.ware.inventory;

import bb.gui.base.BaseHomePage;
import bb.gui.pur.mrp.MrpHomepageLookupByPnPane;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.warehouse.WarehouseHomePageSearchInventoryLogPane;

public abstract class AbstractInventoryHomePage extends BaseHomePage
{
    
    public AbstractInventoryHomePage()
    {
        // The constructor argument is passed straight to BaseHomePage.
        super(2);
        
        // Group 0 of the first tab takes the adjustment, adjustment records, cycle count, parts
        // issued and high usage sections.
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(null,WareHouseUtil.getString("InventoryHomePage.InventoryAdjustment"));
        // This is a subclass hook called from this constructor. It runs before the subclass's own
        // field initializers, so an override must not rely on the subclass's fields.
        addLeadingPanes(group);
        // Subclass panes land between the adjustment caption and this pane.
        group.addSearchPane(new ResetBB2PartAvgCostPane(),2);
        
        group.addSearchPane(null,WareHouseUtil.getString("InventoryHomePage.InventoryAdjustmentRecords"));
        group.addSearchPane(new InventoryHomeByDateSearchPane());
        
        group.addSearchPane(null,WareHouseUtil.getString("InventoryHomePage.CycleCount"));
        group.addSearchPane(new InventoryHomePageCycleCount());
        
        group.addSearchPane(null,WareHouseUtil.getString("InventoryHomePage.PartsIssued"));
        group.addSearchPane(new InventoryHomePagePartsIssuedPane());
        
        group.addSearchPane(null,WareHouseUtil.getString("InventoryHomePageSearchHighUsagePartPane.HighUsagePart"));
        group.addSearchPane(new InventoryHomePageSearchHighUsagePartPane());
        
        // Group 1 of the first tab takes the inventory check, unused inventory, WIP and, with cost
        // permission, historical inventory sections.
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, WareHouseUtil.getString("InventoryHomePage.CheckInventory"));
        group.addSearchPane(new MrpHomepageLookupByPnPane());
        group.addSearchPane(new InventoryHomePageSearchInventoryByLocationPane());
        group.addSearchPane(new InventoryHomePageSearchInventoryPane());
        
        group.addSearchPane(null, WareHouseUtil.getString("InventoryHomePage.Inventorynotused"));
        group.addSearchPane(new InventoryHomePageInventoryNotUsedPane());
        group.addSearchPane(new InventoryHomePageInventoryNotUsedByMonthPane());

        group.addSearchPane(null, WareHouseUtil.getString("InventoryHomePage.WIP"));
        group.addSearchPane(new InventoryHomePageSearchWIPByIDPane());
        // Without cost permission, the historical inventory caption and its pane are both left
        // out.
        if (PermissionPanel.haveCostPermission())
        {
            group.addSearchPane(null, WareHouseUtil.getString("InventoryHomePage.HistoricalInventory"));
            group.addSearchPane(new InventoryHomePageHistoryInventorySearchPane());
        }
        
        // new tab inventory log
        HomePageTabPane tabPane = new HomePageTabPane(1, 1);
        // The inventory log tab holds a single search pane.
        group = tabPane.getGroupPane(0);
        group.addSearchPane(new WarehouseHomePageSearchInventoryLogPane());

        addTabPane(tabPane, WareHouseUtil.getString("InventoryHomePage.InventoryLog"));
        // The reports tab uses group 0 for inventory checks and group 1 for location, monthly and
        // audit reports.
        HomePageTabPane reportPane = new HomePageTabPane(1, 2);
        group = reportPane.getGroupPane(0);
        group.addSearchPane(null, WareHouseUtil.getString("InventoryHomePage.CheckInventory"));
        group.addSearchPane(new InventoryHomePageAllPartWithExcessiveInventorySearchPane());
        group.addSearchPane(new InventoryHomePageAllPartInWipSearchPane());
        group.addSearchPane(new InventoryHomePageAllPartInSipSearchPane());
        group.addSearchPane(new InventoryHomePageAllPartInSITSearchPane());
        group.addSearchPane(new InventoryHomePageAllPartInQASearchPane());
        group.addSearchPane(new InventoryHomePageSearchPartOnHandLessThanMinQty());
        group.addSearchPane(new InventoryHomePageSearchPartOnHandBigThanMaxQty());
        group.addSearchPane(new InventoryHomePageAllPartInSTOSearchPane());
        group.addSearchPane(new InventoryHomePagePartsWithOnLoanPane());
        // The on-hand list and parts without location panes are added in both branches. Cost
        // permission adds the total pane before them and the monthly report after them.
        if (PermissionPanel.haveCostPermission())
        {
            group.addSearchPane(new InventoryHomePageTotalSearchPane());
            group.addSearchPane(new InventoryHomePageListOnhandSearchPane());
            group.addSearchPane(new InventoryHomePagePartsWithoutLocationPane());
            group.addSearchPane(new InventoryMonthReportSearchPane());
        }
        else
        {
            group.addSearchPane(new InventoryHomePageListOnhandSearchPane());
            group.addSearchPane(new InventoryHomePagePartsWithoutLocationPane());
        }

        group = reportPane.getGroupPane(1);
        // The location monthly report needs cost permission, while the rest of group 1 does not.
        if (PermissionPanel.haveCostPermission())
        {
            group.addSearchPane(new LocationInventoryMonthReportSearchPane());
        }
        group.addSearchPane(new WarehouseMonthlyAmountHistoryReportPane());
        group.addSearchPane(new InventoryHomePageLocationWithZeroPane());
        group.addSearchPane(new InventoryHomePageSearchHistoricalInventoryReportPane());
        group.addSearchPane(new InventoryHomePageSearchInSIPNeedtobeAuditReportPane());
        group.addSearchPane(new InventoryHomePageSearchNeedtobeAuditReportPane());
        group.addSearchPane(new InventoryHomePageSearchInQANeedtobeAuditReportPane());
        
        group.addSearchPane(new InventoryHomePageSearchFlushMaterialLocationPane());

        group.addSearchPane(new InventoryPartMinAndMaxReportHomePage());

        addTabPane(reportPane, WareHouseUtil.getString("InventoryHomePage.Reports"));

        // Runs after the log and reports tabs are added, so any extra tabs come after them, and
        // before the title is set.
        addAdditionTabs();
        setTitle(WareHouseUtil.getString("InventoryHomePage.WarehouseInventoryBox"));
    }

    protected abstract void addLeadingPanes( HomePageGroupPane group );

    /**
     * The default adds no tabs.
     */
    protected void addAdditionTabs() {
        
    }
}
