/*
 * Builds the manufacturing purchasing home page by filling the first two group panes of its first
 * tab with search and add panes. The first group gets the add-order pane, a labelled entry, a
 * combined pane holding the lookup and by-number searches, and the date search. The second gets
 * the tool, check-list, past-due, open and add-from-RFQ panes, with a reports label between them.
 * All panes are created in the constructor, and the page title is set last.
 */
package bb.gui.man.mp;

import bb.gui.base.BaseHomePage;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class MPurchasingHomePage extends BaseHomePage {
	
	/**
     * constructor of MPurchasingHomePage.
     */
    public MPurchasingHomePage() {
        // The 2 is handed to the base page; only group panes 0 and 1 of tab 0 are used below.
        super(2);

        HomePageGroupPane groupPane = this.getTabPane(0).getGroupPane(0);

        HomePageAddPane addPane = new MPurchasingHomePageAddMPOPane();
        groupPane.addSearchPane(addPane, ManufacturingUtil.getString("MPurchasingHomePage.AddMPO"));

        // Called with null and only a label; the same form appears again for the reports entry in
        // the second group.
        groupPane.addSearchPane(null, ManufacturingUtil.getString("MPurchasingHomePage.ManufacturingPurchasing"));

        // The lookup and by-number panes are put inside one MulHomePage, which is then added as a
        // single search pane.
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        JPanel pane = new MPurchasingHomePageLookupSearchPane();
        lookUpAndSearchPane.add(pane);
        pane = new MPurchasingHomePageByPOSearchPane();
        lookUpAndSearchPane.add(pane);

        groupPane.addSearchPane(lookUpAndSearchPane);

        pane = new MPurchasingHomePageByDateSearchPane();
        groupPane.addSearchPane(pane);

        // From here on, panes go into the second group of the same tab.
        groupPane = this.getTabPane(0).getGroupPane(1);
        
        pane = new MPurchasingHomePageByPNSearchPane();
        groupPane.addSearchPane(pane);
        pane = new MPurchasingHomeSearchCheckListByPoNumberPane();
        groupPane.addSearchPane(pane);
        groupPane.addSearchPane(null, ManufacturingUtil.getString("MPurchasingHomePage.GroupReports"));
        pane = new MPurchasingHomeSearchAllCheckListPane();
        groupPane.addSearchPane(pane);

        pane = new MPurchasingHomePagePastDueSearchPane();
        groupPane.addSearchPane(pane);

        pane = new MPurchasingHomePageOpenSearchPane();
        groupPane.addSearchPane(pane);

        pane = new MPurchasingHomeAddPOFromRFQPane();
        groupPane.addSearchPane(pane);

        this.setTitle(ManufacturingUtil.getString("MPurchasingHomePage.Title"));
    }
}
