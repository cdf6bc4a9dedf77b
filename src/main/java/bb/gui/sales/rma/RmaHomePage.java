/*
 * Builds the RMA home page from three tabs of search and add panes, added in the order they
 * appear. The first tab's first group holds add and check-list entries, a lookup plus by-RMA
 * search sharing one slot, and searches by part, sales order, customer, invoice and cancelled
 * state. Its second group holds the date search. A reports tab holds the due and open searches,
 * and a control tab holds the RMA review entries.
 */
package bb.gui.sales.rma;

import bb.gui.base.BaseHomePage;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class RmaHomePage extends BaseHomePage {

    public RmaHomePage() {
        super(2);

        HomePageGroupPane group = this.getTabPane(0).getGroupPane(0);
        group.addSearchPane(new RmaHomePageAddRmaPane());
        JPanel pane = new RmaHomePageCheckListPane();
        group.addSearchPane(pane);
        group.addSearchPane(null, SalesUtil.getString("RmaHomePage.RMA"));

        // The lookup pane and the by-RMA search share one entry in the group through this
        // MulHomePage.
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        pane = new RmaHomePageLookupSearchPane();
        lookUpAndSearchPane.add(pane);
        pane = new RmaHomePageByRmaSearchPane();
        lookUpAndSearchPane.add(pane);

        group.addSearchPane(lookUpAndSearchPane);
        pane = new RmaHomePageByPNSearchPane();
        group.addSearchPane(pane);
        pane = new RmaHomePageBySoSearchPane();
        group.addSearchPane(pane);
        pane = new RmaHomePageByCustomerIdSearchPane();
        group.addSearchPane(pane);
        pane = new RmaHomePageByInvoiceSearchPane();
        group.addSearchPane(pane);
        group.addSearchPane(new RmaHomePageSearchCancelledPane());

        // Switches to the first tab's second group, which holds only the date search.
        group = this.getTabPane(0).getGroupPane(1);
        pane = new RmaHomePageByDateSearchPane();
        group.addSearchPane(pane);


        HomePageTabPane reportTabPane = new HomePageTabPane(1, 1);
        group = reportTabPane.getGroupPane(0);
        group.addSearchPane(null, SalesUtil.getString("RmaHomePage.Reports"));
        pane = new RmaHomePageDueSearchPane();
        group.addSearchPane(pane);
        pane = new RmaHomePageOpenSearchPane();
        group.addSearchPane(pane);
        addTabPane(reportTabPane, SalesUtil.getString("RmaHomePage.Reports"));


        HomePageTabPane ApprovalTabPane = new HomePageTabPane(1, 1);
        group = ApprovalTabPane.getGroupPane(0);
        group.addSearchPane(null, SalesUtil.getString("RmaHomePage.RMAReview"));
        group.addSearchPane(new RmaHomePageAddRMAReviewPane());
        group.addSearchPane(new RMAReviewHomePageLookupByEmployeeIDPane());
        group.addSearchPane(new RMAReviewHomePageSearchAllPane());
        // The tab is titled with the Control key, while its group is headed with the RMAReview
        // key.
        addTabPane(ApprovalTabPane, SalesUtil.getString("RmaHomePage.Control"));

        this.setTitle(SalesUtil.getString("RmaHomePage.Title"));
    }

}
