/*
 * Shows manufacturing RFQ items that are due, as a fixed paged list with a localized header. The
 * count and page queries take no filter, only the paging window.
 */
package bb.gui.man.mrfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqItemListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MRfqHomePageDueSearchPane extends HomePageBaseSearchPane {
    public MRfqHomePageDueSearchPane() {
        super(ManufacturingUtil.getString("MRfqHomePageDueSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        RfqItemListUI ui = new RfqItemListUI(true) {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getDueRequestForQuoteItemListResultsCount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findDueRequestForQuoteItemListResults(firstIndex, length);
            }

            public String getHeaderTitle() {
                // The header key is read through PurchasingUtil, although the pane label comes
                // from ManufacturingUtil.
                return PurchasingUtil.getString("MRfqHomePageDueSearchPane.Title");
            }
        };

        return ui;
    }

}
