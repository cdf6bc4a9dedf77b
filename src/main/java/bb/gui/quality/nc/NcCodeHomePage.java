/*
 * Builds the non-conformance code home page. The first tab's group holds, in order, the add button
 * pane, a heading, the lookup-by-code search and the list-all search. A separate report tab holds
 * the reject-rate search and is added after the first tab.
 */
package bb.gui.quality.nc;

import bb.gui.base.BaseHomePage;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class NcCodeHomePage extends BaseHomePage {
    public NcCodeHomePage() {
        super(1);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new NcCodeHomePageAddNcCodePane());
        group.addSearchPane(null, QualityUtil
                .getString("NcCodeHomePage.NonConformanceCodes")); // heading
        JPanel pane = new NcCodeHomePageLookupSearchPane();
        group.addSearchPane(pane);

        pane = new NcCodeHomePageByNCSearchPane();
        group.addSearchPane(pane);

        // The report tab is built on its own and appended under its own heading.
        HomePageTabPane reportTab = new HomePageTabPane(1, 1);
        group = reportTab.getGroupPane(0);
        group.addSearchPane(new NcCodeRejectRateHomePageSearchPane());
        addTabPane(reportTab, QualityUtil
                .getString("NcCodeHomePage.Report")); // heading

        setTitle(QualityUtil.getString("NcCodeHomePage.Title")); // the tab title
    }
}
