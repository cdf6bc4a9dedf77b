/*
 * Builds the PAR home page with two tabs, all wired in the constructor. The first tab holds the
 * add entry, a combined PAR lookup and PAR-number search, a part-number search and a date search.
 * The second tab, Reports, lists due PARs and all open PARs. Each pane builds its own result
 * screen when used, so this class only arranges them.
 */
package bb.gui.quality.par;

import bb.gui.base.BaseHomePage;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class ParHomePage extends BaseHomePage {

    public ParHomePage() {
        // Creates one tab here; the report tab is appended later through addTabPane.
        super(1);

        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        //=============================New Group===========================
        //add operation
        group.addSearchPane(new ParHomePageAddParPane());
        //lookup and search
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        // lookup by par No.
        JPanel pane = new ParHomePageLookupSearchPane();
        // The lookup pane and the PAR-number search share one MulHomePage, so they fill a single
        // slot in the group.
        lookUpAndSearchPane.add(pane);
        // search by par No.
        pane = new ParHomePageByParSearchPane();
        lookUpAndSearchPane.add(pane);
        group.addSearchPane(lookUpAndSearchPane);

        //search by Part Number
        pane = new ParHomePageByPNSearchPane();
        group.addSearchPane(pane);
        //search by date
        pane = new ParHomePageByDateSearchPane();
        group.addSearchPane(pane);
        //=====================Report========================
        HomePageTabPane reportTabPane = new HomePageTabPane(1, 1);
        group = reportTabPane.getGroupPane(0);
        // Adds only the group caption, with no pane, before the two report panes go into the same
        // group.
        group.addSearchPane(null, QualityUtil.getString("ParHomePage.GroupReports"));
        //Due PARs
        pane = new ParHomePageDueSearchPane();
        group.addSearchPane(pane);
        //All Open PARs
        pane = new ParHomePageOpenSearchPane();
        group.addSearchPane(pane);
        addTabPane(reportTabPane, QualityUtil.getString("ParHomePage.Reports"));
        setTitle(QualityUtil.getString("ParHomePage.Title"));
    }

}
