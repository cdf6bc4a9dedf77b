/*
 * Builds the credit-memo home page by passing 2 to the base constructor and then filling two group
 * panes of tab 0 with entries, which are added in call order. Group 0 gets the two add actions, a
 * localized caption, lookup and search panes, an ID search, an RMA receiver pane and a monthly
 * customer report. Group 1 gets the by-date item and memo searches, each preceded by a caption.
 * The title is set last.
 */
package bb.gui.acc.cm;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BaseHomePage;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.ware.receiving.HomePageRmaReceiverWithoutCmPane;

public class CMHomePage extends BaseHomePage {
    public CMHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new CMHomePageAddCMPane());
        group.addSearchPane(new CMHomePageAddCMWithoutInvoicePane());
        group.addSearchPane(null, AccountingUtil.getString("CMHomePage.AccountingCM"));
        // The lookup pane and the search pane are combined in one MulHomePage, so the group
        // receives them as a single entry.
        MulHomePage soLSPane = new MulHomePage();
        soLSPane.add(new CMHomePageLookUpPane());
        soLSPane.add(new CMHomePageSearchPane());

        group.addSearchPane(soLSPane);
        group.addSearchPane(new CMHomePageByIDSearchPane());
        group.addSearchPane(new HomePageRmaReceiverWithoutCmPane());
        group.addSearchPane(new CMHomePageMonthReportByCustomer());


        // The same variable now points at the second group pane of tab 0, so every entry added
        // below lands there and not in group 0.
        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, AccountingUtil.getString("CMHomePage.SearchCMItem"));
        group.addSearchPane(new CMHomePageByDateSearchCMItemPane());
        group.addSearchPane(null, AccountingUtil.getString("CMHomePage.SearchCM"));
        group.addSearchPane(new CMHomePageByDateSearchCMPane());
        setTitle(AccountingUtil.getString("CMHomePage.CreditMemo"));
    }

}
