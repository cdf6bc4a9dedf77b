package bb.gui.ware.picklist;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.ware.WareHouseUtil;

/**
 * Home page of the pick lists: sales order and BOM pick lists in the first group, work order
 * pick lists in the second.
 */
public class PickListHomePage extends BaseHomePage {

    public PickListHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new PickListHomePageForSOPane());
        group.addSearchPane(new PickListHomePageForSODetailPane());
        group.addSearchPane(new PickListHomePageForBOMPane());

        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(new PickListHomePageForWOPane());
        group.addSearchPane(new PickListHomePageForWOByVendorPane());
        setTitle(WareHouseUtil.getString("PickListHomePage.WarehousePickListBox"));
    }
}
