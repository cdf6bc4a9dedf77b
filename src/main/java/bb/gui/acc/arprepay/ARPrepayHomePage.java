/*
 * Sets up the AR prepayment home page with two search groups on its first tab: one to look up or
 * search existing AR prepayments, and one to start new prepayments from sales orders.
 */
package bb.gui.acc.arprepay;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

public class ARPrepayHomePage extends BaseHomePage {
    public ARPrepayHomePage() {
        super(2);

        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // The first entry in each group passes no pane, only the group's title text.
        group.addSearchPane(null, AccountingUtil.getString("ARHomePage.ARPrepay"));
        group.addSearchPane(new ARPrepayHomepageLookupPane());
        group.addSearchPane(new ARPrepayHomepageByArpSearchPane());

        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, AccountingUtil.getString("ARHomePage.MakeARPrepay"));
        // Both panes in this group take a sales order number.
        group.addSearchPane(new ARPrepayHomepageLookupSOWithPrepayWithoutPayable());
		group.addSearchPane(new ARPrepayHomePageSearchSOWithPrepayWithoutPayable());
        setTitle(AccountingUtil.getString("ARHomePage.ARPrepay"));
    }
}
