/*
 * Builds the AP cashier home page on a base page constructed with 2. In the first tab, group 0
 * holds a heading and the by-date AP search. Group 1 holds a check-run heading followed by five
 * check and check-run lookup and search panes. A separate tab then gathers the six add-payment
 * panes: check run, single check and wire transfer, each in a plain and a prepayment form.
 */
package bb.gui.acc.apcashier;

import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ap.APHomePageByDateSearchPane;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class APCashierHomePage extends BaseHomePage {

    public APCashierHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(null, AccountingUtil.getString("APCashierHomePage.AccountingAPCashier"));
        group.addSearchPane(new APHomePageByDateSearchPane());

        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, AccountingUtil.getString("APCashierHomePage.CheckRun"));
        group.addSearchPane(new APCashierHomePageCheckLookupPane());
        group.addSearchPane(new APCashierHomePageCheckSearchPane());
        group.addSearchPane(new APCashierHomePageCheckRunSearchPane());
        group.addSearchPane(new APCashierHomePageSearchAllCheckRunPane());
        group.addSearchPane(new APCashierHomePageCheckRunSearchByDatePane());

        // The add-payment tab is filled before it is appended with addTabPane. The window title is
        // set last.
        HomePageTabPane addPane = new HomePageTabPane(1, 1);
        group = addPane.getGroupPane(0);
        group.addSearchPane(new APCashierHomePageAddCheckRunPane());
        group.addSearchPane(new APCashierHomePageAddSingleCheckPane());
        group.addSearchPane(new APCashierHomePageAddWireTransferPane());
        group.addSearchPane(new APCashierHomePageAddPrepaymentCheckRunPane());
        group.addSearchPane(new APCashierHomePageAddPrepaymentSingleCheckPane());
        group.addSearchPane(new APCashierHomePageAddPrepaymentWireTransferPane());
        addTabPane(addPane, AccountingUtil.getString("APCashierHomePage.2AddPayment"));
        setTitle(AccountingUtil.getString("APCashierHomePage.APCashier"));
    }
}
