/*
 * Builds the accounts payable request home page. The first group of the first tab gets, in this
 * order, an add pane, an entry with only a heading, and a lookup search pane.
 */
package bb.gui.acc.apr;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

public class APRHomePage extends BaseHomePage {
	
    public APRHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new APRHomePageAddAPRWithReceiverItemsPane());
        group.addSearchPane(null, AccountingUtil.getString("APRHomePage.AccountingAPR"));
        group.addSearchPane(new APRHomePageLookupSearchPane());
        setTitle(AccountingUtil.getString("APRHomePage.AccountsPayableRequest"));
    }
}
