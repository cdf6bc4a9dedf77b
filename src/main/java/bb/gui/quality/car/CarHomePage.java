/*
 * Home page for CARs with two tabs. The first tab holds an add button, a heading, a combined
 * lookup and CAR-number search, and searches by part number and by date. A "Reports" tab lists due
 * and open CARs. The order of the addSearchPane calls sets the order in which panes appear.
 */
package bb.gui.quality.car;

import bb.gui.base.BaseHomePage;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class CarHomePage extends BaseHomePage {

    public CarHomePage() {
        // super(1) creates one tab, which is filled below through getTabPane(0).
        super(1);

        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new CarHomePageAddCarPane());
        // Adds a titled entry with no pane.
        group.addSearchPane(null, QualityUtil.getString("CarHomePage.CorrectiveActionRequest"));
        // MulHomePage groups the lookup pane and the CAR-number pane into a single entry.
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        JPanel pane = new CarHomePageLookupSearchPane();
        lookUpAndSearchPane.add(pane);
        pane = new CarHomePageByCarSearchPane();
        lookUpAndSearchPane.add(pane);
        group.addSearchPane(lookUpAndSearchPane);
        pane = new CarHomePageByPNSearchPane();
        group.addSearchPane(pane);
        pane = new CarHomePageByDateSearchPane();
        group.addSearchPane(pane);
        // Only group 0 of this report tab is filled.
        HomePageTabPane reportTabPane = new HomePageTabPane(1, 1);
        group = reportTabPane.getGroupPane(0);
        group.addSearchPane(null, QualityUtil.getString("CarHomePage.CorrectiveActionRequest"));
        pane = new CarHomePageDueSearchPane();
        group.addSearchPane(pane);
        pane = new CarHomePageOpenSearchPane();
        group.addSearchPane(pane);

        addTabPane(reportTabPane, QualityUtil.getString("CarHomePage.Reports"));
        setTitle(QualityUtil.getString("CarHomePage.Title"));
    }
}
