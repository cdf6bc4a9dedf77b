/*
 * Builds the NCR home page from three tabs. The first tab, reached with getTabPane(0), holds add,
 * lookup and search panes in two groups. A Reports tab holds the due, open, scrap-GL and
 * need-close searches, and a Control tab holds the review panes. Each group is filled by fetching
 * its group pane and adding panes in turn. Entries that pass a null pane with a localized string
 * are placed ahead of the panes they introduce. The page title is set last.
 */
package bb.gui.quality.ncr;

import bb.gui.base.BaseHomePage;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

public class NcrHomePage extends BaseHomePage {

    public NcrHomePage() {
        super(1,2);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new NcrHomePageAddNcrPane());
        group.addSearchPane(new NcrHomePageAddNcrWithPOItemPane());
        group.addSearchPane(null, QualityUtil.getString("NcrHomePage.NonConformanceReport"));
        // MulHomePage groups the general lookup pane and the NCR-number pane so that both are
        // added as one entry.
        MulHomePage lookupPane = new MulHomePage();
        lookupPane.add(new NcrHomePageLookupSearchPane());
        lookupPane.add(new NcrHomePageByNcrSearchPane());
    	group.addSearchPane(lookupPane);
        group.addSearchPane(new NcrHomePageByPNSearchPane());
        group.addSearchPane(new NcrHomePagePartQAWithoutNcrSearchPane());

        group = getTabPane(0).getGroupPane(1);
        group.addSearchPane(null, QualityUtil.getString("NcrHomePageByDateSearchPane.SearchByDate"));
        group.addSearchPane(new NcrHomePageByDateSearchPane());

        // Takes the same 1,2 arguments as the base constructor, and groups 0 and 1 are both filled
        // below. The control tab's 1,1 form uses only group 0.
        HomePageTabPane reportTabPane = new HomePageTabPane(1,2);
        group = reportTabPane.getGroupPane(0);
        group.addSearchPane(null, QualityUtil.getString("NcrHomePage.NonConformanceReport"));
        group = reportTabPane.getGroupPane(0);
        group.addSearchPane(new NcrHomePageDueSearchPane());
        group.addSearchPane(new NcrHomePageOpenSearchPane());
        group.addSearchPane(null, QualityUtil.getString("NcrHomePage.SearchNCRstoCreateScrapGL"));
        group.addSearchPane(new NcrHomePageCreateScrapGlSearchPane());
        group = reportTabPane.getGroupPane(1);
        group.addSearchPane(null, QualityUtil.getString("NcrHomePageByDateSearchPane.SearchNeedClose"));
        group.addSearchPane(new NcrHomePageNeedCloseSearchPane());
        addTabPane(reportTabPane, QualityUtil.getString("NcrHomePage.Reports"));

        HomePageTabPane controlTabPane = new HomePageTabPane(1,1);
        group = controlTabPane.getGroupPane(0);
        group.addSearchPane(null, QualityUtil.getString("NcrReviewAddPane.addNcrReview"));
        group.addSearchPane(new NcrHomePageAddReviewPane());
        group.addSearchPane(new NcrReviewHomePageLookupByEmployeeIDPane());
        group.addSearchPane(new NcrReviewHomePageSearchAllPane());
        addTabPane(controlTabPane, QualityUtil.getString("NcrHomePage.Control"));

        setTitle(QualityUtil.getString("NcrHomePage.Title"));
    }
}
