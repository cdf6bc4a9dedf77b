/*
 * Assembles the payable-accrual home page and sets its title. The first group of the first tab
 * gets an add pane, a label-only entry with no pane, and three search panes. The second group gets
 * a single receiver search pane.
 */
package bb.gui.acc.pa;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;

public class PAHomePage extends BaseHomePage {

    public PAHomePage() {
        super(2);

        HomePageGroupPane p = this.getTabPane(0).getGroupPane(0);

        p.addSearchPane(new PAHomePageAddPAPane());
        p.addSearchPane(null, AccountingUtil
                .getString("PAHomePage.AccountingPA"));
        p.addSearchPane(new PAHomePageLookupSearchPane());
        p.addSearchPane(new PAHomePageByPASearchPane());
        p.addSearchPane(new PAHomePageByDateSearchPane());

        p = this.getTabPane(0).getGroupPane(1);

        p.addSearchPane(new PAHomePageSearchReceiverWithNotPAPane());

        this.setTitle(AccountingUtil.getString("PAHomePage.PayableAccrual"));
    }

}
