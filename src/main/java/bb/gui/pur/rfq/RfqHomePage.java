/*
 * Assembles the RFQ home page from search panes placed in the first tab. Group 0 holds adding,
 * lookup, part/date search, check list and cancelled RFQs. Group 1 holds titled sections for
 * reports and buyer views, the purchase order buyer panes, and message lists, including an inline
 * pane that lists every message in WAITING status.
 */
package bb.gui.pur.rfq;

import bb.gui.ServerActionException;
import bb.gui.base.BaseHomePage;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderHomePageOpenPOByBuyerCodeSearchPane;
import bb.gui.pur.po.PurchaseOrderHomePagePastDuePOByBuyerCodeSearchPane;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.MulHomePage;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.swing.homepage.HomePageGroupPane;

import java.util.Collection;

import javax.swing.JPanel;

public class RfqHomePage extends BaseHomePage {

    public RfqHomePage() {
        super(2);

        HomePageGroupPane group = getTabPane(0)
                .getGroupPane(0);

        group.addSearchPane(new RfqHomePageAddRFQPane());

        // The lookup pane and the by-RFQ pane are wrapped in one MulHomePage, so they fill a
        // single slot in the group.
        MulHomePage lookUpAndSearchPane = new MulHomePage();
        JPanel pane = new RfqHomePageLookupSearchPane();
        lookUpAndSearchPane.add(pane);
        pane = new RfqHomePageByRfqSearchPane();
        lookUpAndSearchPane.add(pane);
        group.addSearchPane(lookUpAndSearchPane);
        
        pane = new RfqHomePageByPNAndDateSearchPane();
        group.addSearchPane(pane);
        
        pane = new RfqHomePageCheckListPane();
        group.addSearchPane(pane);

        group.addSearchPane(new RfqHomePageSearchCancelledPane());

        group = getTabPane(0).getGroupPane(1);
        // Passes no pane, only a localized title, ahead of the report panes below it; the same is
        // done before the buyer panes.
        group.addSearchPane(null, PurchasingUtil
                .getString("RfqHomePage.GroupReports"));

        pane = new RfqHomePageDueSearchPane();
        group.addSearchPane(pane);
        pane = new RfqHomePageOpenSearchPane();
        group.addSearchPane(pane);

        group.addSearchPane(null, PurchasingUtil.getString("RfqHomePage.Buyer"));
        group.addSearchPane(new PurchaseOrderHomePagePastDuePOByBuyerCodeSearchPane());
        group.addSearchPane(new PurchaseOrderHomePageOpenPOByBuyerCodeSearchPane());
        
        // The result UI is a message list limited to status WAITING with an empty id filter; the
        // count query and the paged query use the same filter, so paging matches the total.
        group
                .addSearchPane(new HomePageBaseSearchPane(PurchasingUtil
                        .getString("RfqHomePage.RFQMessageCheckList")) {

                    public ClientUI getSearchResultUI()
                            throws ServerActionException {
                        RfqMessageListUI ui = new RfqMessageListUI() {
                            {
                                // This instance initializer runs after the RfqMessageUI
                                // constructor and removes the quick search pane, since this list
                                // has a fixed filter.
                                getOperationPane().deleteQuickSearchPane();
                            }

                            public String getHeaderTitle() {
                                return PurchasingUtil
                                        .getString("RfqHomePage.AllWaitingRFQMessages");
                            }

                            public int getTotalCount()
                                    throws ServerActionException {
                                String[] status = { "WAITING" };
                                return PurchasingServerActionManager
                                        .getInstance()
                                        .getRfqMessageCountByStatusAndID(status,
                                                "");
                            }

                            // Returns one page of results starting at firstIndex, holding at most
                            // length entries.
                            public Collection queryFromServer(int firstIndex,
                                    int length) throws ServerActionException {
                                String[] status = { "WAITING" };
                                return PurchasingServerActionManager
                                        .getInstance()
                                        .findRfqMessagesByStatusAndID(status, "",
                                                firstIndex, length);
                            }
                        };
                        ui.setTitle(PurchasingUtil
                                .getString("RfqHomePage.AllWaitingRFQMessages"));
                        ui.setHeaderTitle(PurchasingUtil
                                .getString("RfqHomePage.AllWaitingRFQMessages"));
                        return ui;
                    }
                });

        group.addSearchPane(new RfqHomePageAllMessagePane());

        this.setTitle(PurchasingUtil.getString("RfqHomePage.Title"));
    }

}
