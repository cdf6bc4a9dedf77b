/*
 * Builds a worksheet homepage whose first group on tab 0 holds an add-worksheet entry and a
 * my-worksheets search entry, under a title taken from resources.
 */
package bb.gui.wo.wws;

import bb.gui.base.BaseHomePage;
import bb.gui.swing.homepage.HomePageGroupPane;
import bb.gui.wo.WorkOrderUtil;

public class WOWorksheetHomepage extends BaseHomePage {

    public WOWorksheetHomepage() {
        super(1);

        HomePageGroupPane group = getTabPane(0).getGroupPane(0);
        group.addSearchPane(new WOWorksheetHomepageAddWOWorksheetPane());
        group.addSearchPane(new WOWorksheetHomepageMyWOWorksheetPane());
        setTitle(WorkOrderUtil.getString("WOWorksheetHomepage.WorkOrderWorksheet"));
    }

}
