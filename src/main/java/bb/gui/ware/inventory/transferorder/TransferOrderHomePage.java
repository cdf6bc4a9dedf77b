/*
 * Builds the transfer order home page. The first tab holds panes to add, look up and search
 * transfer orders and their items. A second tab, titled with the Control string, holds the add,
 * lookup and search panes for approvals.
 */
package bb.gui.ware.inventory.transferorder;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;
import bb.gui.ware.WareHouseUtil;

public class TransferOrderHomePage extends BaseHomePage {

    public TransferOrderHomePage() {
        super(1);
        // The first group of the first tab gets the four general panes in display order.
        HomePageTabPane tabPane = getTabPane(0);
        HomePageGroupPane group = tabPane.getGroupPane(0);
        group.addSearchPane(new TransferOrderHomePageAddTransferOrderPane());
        group.addSearchPane(new TransferOrderHomePageLookupTransferOrderPane());
        group.addSearchPane(new TransferOrderHomePageSearchByTransferOrderPane());
        group.addSearchPane(new TransferOrderHomePageSearchTransferOrderItemsPane());
        // The approval tab is built separately; its first group gets three approval panes before
        // the tab is added.
        HomePageTabPane approvalTab = new HomePageTabPane(1, 1);
        group = approvalTab.getGroupPane(0);
        group.addSearchPane(new TransferOrderHomepageAddTransferOrderApprovalPane());
        group.addSearchPane(new TransferOrderHomepageLookupTransferOrderApprovalPane());
        group.addSearchPane(new TransferOrderHomepageSearchByTransferOrderApprovalPane());
        addTabPane(approvalTab, WareHouseUtil.getString("TransferOrderHomePage.Control"));
        setTitle(WareHouseUtil.getString("TransferOrderHomePage.Title"));
    }


}
