/*
 * Assembles the return-to-vendor home page from search panes placed in tabs and groups. The first
 * tab's group 0 holds the add button, a combined lookup pane, and the check-list, part, vendor and
 * cancelled searches. Its group 1 holds a labelled date search. Two more tabs are built and added:
 * one with due and open RTV reports, and one with the RTV approval panes.
 */
package bb.gui.pur.rtv;

import bb.gui.base.BaseHomePage;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class RTVHomePage extends BaseHomePage {

    public RTVHomePage() {
        super(2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new RTVHomePageAddRTVPane());

        // The lookup pane and the search-by-RTV-number pane go into one MulHomePage, which is then
        // added to the group as a single entry.
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        JPanel pane = new RTVHomePageLookupSearchPane();
        lookUpAndSearchPane.add(pane);
        pane = new RTVHomePageByRTVSearchPane();
        lookUpAndSearchPane.add(pane);

        group.addSearchPane(lookUpAndSearchPane);

        pane = new RtvHomePageCheckListPane();
        group.addSearchPane(pane);

        pane = new RTVHomePageByPNSearchPane();
        group.addSearchPane(pane);

        pane = new RTVHomePageByVendorIDSearchPane();
        group.addSearchPane(pane);

        group.addSearchPane(new RTVHomePageSearchCancelledPane());


        group = getTabPane(0).getGroupPane(1);
        // A null pane is passed with only a localized text here and at the start of the report and
        // approval groups.
        group.addSearchPane(null, PurchasingUtil.getString("RTVHomePage.SearchRTV"));
        group.addSearchPane(new RTVHomePageByDateSearchPane());

        // The report tab is built separately and only appears once addTabPane is called with its
        // localized label.
        HomePageTabPane reportTabPane = new HomePageTabPane(1, 1);
        group = reportTabPane.getGroupPane(0);
        group.addSearchPane(null, PurchasingUtil.getString("RTVHomePage.GroupReports"));

        pane = new RTVHomePageDueSearchPane();
        group.addSearchPane(pane);

        pane = new RTVHomePageOpenSearchPane();
        group.addSearchPane(pane);


        this.addTabPane(reportTabPane, PurchasingUtil.getString("PurchaseOrderHomePage.Reports"));


        // The approval tab holds the add-review pane, a lookup by employee ID and a search-all
        // pane, under the Control label.
        HomePageTabPane ApprovalTabPane = new HomePageTabPane(1, 1);
        group = ApprovalTabPane.getGroupPane(0);
        group.addSearchPane(null, PurchasingUtil.getString("PurchaseOrderHomePage.RTVApproval"));
        group.addSearchPane(new RtvHomePageAddRTVReviewPane());
        group.addSearchPane(new RTVReviewHomePageLookupByEmployeeIDPane());
        group.addSearchPane(new RTVReviewHomePageSearchAllPane());

        this.addTabPane(ApprovalTabPane, PurchasingUtil.getString("PurchaseOrderHomePage.Control"));

        setTitle(PurchasingUtil.getString("RTVHomePage.Title"));
    }







}
