/*
 * Assembles the warehouse home page out of search panes grouped into tabs. The first tab, created
 * by the base class, gets part lookup panes in group 0 and transaction and log searches in group
 * 1. A Reports tab, an info center tab and a Control tab follow, in the order they are added.
 * Calls that pass a null pane with a localized string are placed before the panes they head.
 * Company settings are read once here, so the Control tab's optional sections reflect the settings
 * at construction time.
 */
package bb.gui.ware.warehouse;

import bb.gui.base.BaseHomePage;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.manage.ManagementHomePageWarehousingPane;
import bb.gui.pur.mrp.MrpHomepageLookupByPnPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.inventory.InventoryHomePageSearchInventoryByLocationPane;
import bb.gui.ware.inventory.departLocation.InventoryHomePageAllDepartmentLocationSearchPane;
import bb.gui.ware.warehouse.brwhs.WarehouseHomepageAddWarehousePane;
import bb.gui.ware.warehouse.brwhs.WarehouseHomepageAllWarehousePane;
import bb.gui.ware.warehouse.brwhs.WarehouseHomepageInitWarehousePane;

public class WarehouseHomePage extends BaseHomePage {

	public WarehouseHomePage() {
		// Group panes 0 and 1 of tab 0 are fetched right after this call, so the base class must
		// have created both.
		super(2);
		HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
		group.addSearchPane(null, WareHouseUtil.getString("WarehouseHomePage.MRP"));
		group.addSearchPane(new MrpHomepageLookupByPnPane());
		group.addSearchPane(null, WareHouseUtil.getString("WarehouseHomePage.OnHand"));
		group.addSearchPane(new WarehouseHomePageLookupPartOnhandPane());
		group.addSearchPane(new InventoryHomePageSearchInventoryByLocationPane());
		group.addSearchPane(new WarehouseHomePageSearchNegativeOnHandReportPane());
		
		group = this.getTabPane(0).getGroupPane(1);
		group.addSearchPane(new WarehouseHomePageSearchStockTransaction());
		group.addSearchPane(new WarehouseHomePageSearchInventoryLogPane());
		
		// Reports tab with a single group; only group 0 is filled before the tab is attached.
		HomePageTabPane reportsPane = new HomePageTabPane(1, 1);		
		group = reportsPane.getGroupPane(0);
		group.addSearchPane(new WarehouseHomePageInventoryListPane());
		this.addTabPane(reportsPane, WareHouseUtil.getString("WarehouseHomePage.Reports"));
		
		this.addInfoCenterTab(this, new ManagementHomePageWarehousingPane());
		
		HomePageTabPane controlPane = new HomePageTabPane(1, 1);
		group = controlPane.getGroupPane(0);
		// Branch warehouse panes are added only when the company uses branch warehouses; otherwise
		// the Control tab starts with the audit section.
		if (CompanySettingServerActionManager.getInstance().isUseBranchWarehouse() ) {
			group.addSearchPane(null, WareHouseUtil.getString("WarehouseHomePage.BranchWarehouse"));
			group.addSearchPane(new WarehouseHomepageAddWarehousePane());
			group.addSearchPane(new WarehouseHomepageAllWarehousePane());
			group.addSearchPane(new WarehouseHomepageInitWarehousePane());
			group.addSearchPane(new WarehouseHomepageBatchMoveLocationPane());
		}
		group.addSearchPane(null, WareHouseUtil.getString("WarehouseHomePage.AuditLastInventory"));
		group.addSearchPane(new WarehouseHomePageAuditLastinventoryPane());
		if(CompanySettingsUtil.isUseRecoilConsumable()){
			group.addSearchPane(null, WareHouseUtil.getString("InventoryHomePageAllDepartmentLocationSearchPane.DepartmentLocation"));
			group.addSearchPane(new InventoryHomePageAllDepartmentLocationSearchPane());
		}
		this.addTabPane(controlPane, WareHouseUtil.getString("WarehouseHomePage.Control"));
		this.setTitle(WareHouseUtil.getString("WarehouseHomePage.Title"));
		
	}
}
