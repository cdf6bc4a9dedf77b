/*
 * Sets up the shop floor home page with two groups on the first tab. The first group holds
 * searches for job setup and process sheets by work order and by part number. The second is headed
 * by a work instruction caption and holds the work instruction and work center searches.
 */
package bb.gui.man.shopfloor;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.man.wi.WorkInstructionHomePageSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;

public class ShopFloorHomePage extends BaseHomePage {
    public ShopFloorHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new ShopFloorHomePageSetUpJobByWOSearchPane(), ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SetupSetupJobbyWO"));
        group.addSearchPane(new ShopFloorHomePageJobProcessSheetByWOSearchPane(), ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SetupProcesssheetbyWO"));
        group.addSearchPane(new ShopFloorHomePageJobProcessSheetByPartSearchPane(), ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.SetupJobbyPN"));
        // This pane is the only one in the group added without a caption argument.
        group.addSearchPane(new ShopFloorHomePageSetUpJobByPNSearchPane());

        group = getTabPane(0).getGroupPane(1);
        // Only a caption and no search pane is added as the first entry of this group.
        group.addSearchPane(null, ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.WorkInstruction"));
        group.addSearchPane(new WorkInstructionHomePageSearchPane(), ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.2SearchWI"));
        group.addSearchPane(new ShopFloorHomePageByWCSearchPane(), ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.WorkCenter"));
        setTitle(ManufacturingUtil.getString("WorkCenterHomePageByWCSearchPane.ManufacturingShopFloorBox"));
    }
}
