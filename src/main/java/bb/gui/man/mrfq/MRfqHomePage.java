/*
 * Builds a single-tab home page for manufacturing RFQs by stacking search panes into the tab's
 * first group in a fixed order: add, check list, a combined lookup and number search, and part
 * number search, then a group reports entry followed by due and open item lists. Each pane builds
 * its own result view when used; this class only arranges the panes and sets the page title.
 */
package bb.gui.man.mrfq;

import bb.gui.ColorStore;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqAddPane;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class MRfqHomePage extends BaseHomePage {

    public MRfqHomePage() {
        // One tab is requested, so getTabPane(0) and getGroupPane(0) refer to that single tab and
        // its first group.
        super(1);
        HomePageGroupPane group = getTabPane(0).getGroupPane(0);

        // add mrfq
        HomePageBaseSearchPane addRfqPane = new HomePageBaseSearchPane(ManufacturingUtil.getString("MPurchasingHomePage.2AddMRFQ")) {

            @Override
            public ClientUI getSearchResultUI() throws ServerActionException {
                return AddUI.createAddDialog(new RfqAddPane(true), ManufacturingUtil.getString("MPurchasingHomePage.AddMRFQ"));
            }
        };
        addRfqPane.setBackground(ColorStore.BACKGROUND_HOMEPAGE_ADD);
        addRfqPane.getSearchButton().setIcon(IconStore.ADD_ICON);
        group.addSearchPane(new MRfqHomePageAddMRfqPane());

        // mrfq check list
        JPanel pane = new MRfqHomePageCheckListPane();
        group.addSearchPane(pane);

        // lookup and search
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        pane = new MRfqHomePageLookupSearchPane();
        lookUpAndSearchPane.add(pane);

        pane = new MRfqHomePageByRfqSearchPane();
        lookUpAndSearchPane.add(pane);

        group.addSearchPane(lookUpAndSearchPane);

        // by pns
        pane = new MRfqHomePageByPNSearchPane();
        group.addSearchPane(pane);

        // group reports
        group.addSearchPane(null, PurchasingUtil.getString("RfqHomePage.GroupReports"));

        // due
        pane = new MRfqHomePageDueSearchPane();
        group.addSearchPane(pane);

        // open
        pane = new MRfqHomePageOpenSearchPane();
        group.addSearchPane(pane);

        setTitle(PurchasingUtil.getString("RfqHomePage.Title"));
    }

}
