/*
 * Builds the physical inventory home page with two tabs of search and action panes. The first tab
 * holds a group of physical inventory panes and a group of two cycle count panes. The second tab,
 * titled for cycle counts, holds a group of part class panes and a group of cycle count worksheet
 * panes. Panes appear in the order they are added, and each average cost lookup pane is added only
 * when the user has cost permission.
 */
package bb.gui.ware.physicalInventory;

import bb.app.cyclecount.CycleCountHomePageAddCycleCountSheetPane;
import bb.app.cyclecount.CycleCountHomePageUpdatePartCycleCountPane;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;

public class PhysicalInventoryHomePage extends BaseHomePage {

    public PhysicalInventoryHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // A null pane with a label, placed before the group's panes.
        group.addSearchPane(null, WareHouseUtil.getString("PhysicalInventoryHomePage.PhysicalInventory"));
        group.addSearchPane(new PhysicalInventoryHomePageTakeNew());
        group.addSearchPane(new PhysicalInventoryHomePageLookUpWorkSheet());
        group.addSearchPane(new PhysicalInventoryHomePageSearchWorkSheet());
        group.addSearchPane(new PhysicalInventoryHomePageCommitWorkSheet());
        group.addSearchPane(new PhysicalInventoryHomePageFinalCommitWorkSheet());
        // Checked once while the page is built; a later permission change does not add or remove
        // the pane.
        if (PermissionPanel.haveCostPermission()) {
            group.addSearchPane(new PhysicalInventoryHomePageLookUpWorkSheetWithAvgCost());
        }
        group.addSearchPane(new PhysicalInventoryHomePageSearchByPart());
        group.addSearchPane(new PhysicalInventoryHomePageSearchNeedtobeAuditReportPane());

        group = getTabPane(0).getGroupPane(1);

        group.addSearchPane(new CycleCountHomePageUpdatePartCycleCountPane());
        group.addSearchPane(new CycleCountHomePageAddCycleCountSheetPane());

        // The second tab is built separately and added with its own title; its group pane 0 gets
        // the part class panes and group pane 1 the cycle count worksheet panes.
        HomePageTabPane cycleCountPane = new HomePageTabPane(1, 2);
        group = cycleCountPane.getGroupPane(0);
        addTabPane(cycleCountPane, WareHouseUtil.getString("PhysicalInventoryHomePage.CycleCount"));
        group.addSearchPane(new PhysicalInventoryHomePageAddPartClassPane());
        group.addSearchPane(new PhysicalInventoryHomePageLookUpPartClassByID());
        group.addSearchPane(new PhysicalInventoryHomePageSearchPartClass());
        group.addSearchPane(new PhysicalInventoryHomePageSearchPartClassInfo());
        group.addSearchPane(new PhysicalInventoryHomePageSearchPartWithoutClassInfo());

        group = cycleCountPane.getGroupPane(1);
        group.addSearchPane(null, WareHouseUtil.getString("PhysicalInventoryHomePage.CycleCount"));
        group.addSearchPane(new CycleCountHomePageTakeNew());
        group.addSearchPane(new CycleCountHomePageLookUpWorkSheet());
        group.addSearchPane(new CycleCountHomePageSearchWorkSheet());
        group.addSearchPane(new CycleCountHomePageCommitWorkSheet());
        group.addSearchPane(new CycleCountHomePageFinalCommitWorkSheet());
        // Same cost permission check as on the first tab, applied to the cycle count average cost
        // lookup.
        if (PermissionPanel.haveCostPermission()) {
            group.addSearchPane(new CycleCountHomePageLookUpWorkSheetWithAvgCost());
        }
        group.addSearchPane(new CycleCountHomePageSearchByPart());
        setTitle(WareHouseUtil.getString("PhysicalInventoryHomePage.WarehousePhysicalInventoryBox"));
    }

}
