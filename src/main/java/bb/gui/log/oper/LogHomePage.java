/*
 * Builds the operation-log home page. On the first tab, the first group gets a heading followed by
 * five search panes, and the second group gets the date search pane. A separate reports tab holds
 * three list panes and is added with addTabPane. The title is set last.
 */
package bb.gui.log.oper;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.swing.homepage.HomePageTabPane;

import javax.swing.JPanel;

public class LogHomePage extends BaseHomePage {

    public LogHomePage() {
        super(2);//2 TABs on HomePage
        //FIRST TAB
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        // Passes no pane, only the heading text for this group.
        group.addSearchPane(null, LogUtil.getString("LogHomePage.Operation_Logs"));
        JPanel pane = new LogHomePageByUserNameSearchPane();
        group.addSearchPane(pane);
        pane = new LogHomePageByLastNameSearchPane();
        group.addSearchPane(pane);
        pane = new LogHomePageByTrueNameSearchPane();
        group.addSearchPane(pane);
        pane = new LogHomePageByActionSearchPane();
        group.addSearchPane(pane);
        pane = new LogHomePageByTargetSearchPane();
        group.addSearchPane(pane);
        // Reuses the group variable to move on to the first tab's second group.
        group = getTabPane(0).getGroupPane(1);
        pane = new LogHomePageByDateSearchPane();
        group.addSearchPane(pane);
        // Reports
        HomePageTabPane reportsTab = new HomePageTabPane(1, 1);
        group = reportsTab.getGroupPane(0);
        pane = new LogHomePageAllSearchPane();
        group.addSearchPane(pane);
        pane = new LogHomePageAllEmployeeSearchPane();
        group.addSearchPane(pane);
        pane = new LogHomePageAllNotEmployeeSearchPane();
        group.addSearchPane(pane);
        // The reports tab is built on its own and only then attached under its localized name.
        addTabPane(reportsTab, LogUtil.getString("LogHomePage.Reports"));
        // Title
        setTitle(LogUtil.getString("LogHomePage.Title"));
    }
}
