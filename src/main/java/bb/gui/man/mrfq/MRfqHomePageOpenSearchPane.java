/*
 * Shows open manufacturing RFQ items in a paged list with a localized header. The count and page
 * queries carry only the paging window, so which items appear depends on the server methods
 * chosen.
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

public class MRfqHomePageOpenSearchPane extends HomePageBaseSearchPane {
    public MRfqHomePageOpenSearchPane() {
        super(ManufacturingUtil.getString("MRfqHomePageOpenSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        RfqItemListUI ui = new RfqItemListUI(true) {
            {
                getOperationPane().deleteQuickSearchPane();
            }

            public int getTotalCount() throws ServerActionException {
                return ManServerActionManager.getInstance().getOpenRequestForQuoteItemListResultsCount();
            }

            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return ManServerActionManager.getInstance().findOpenRequestForQuoteItemListResults(firstIndex, length);
            }

            @Override
            public String getHeaderTitle() {
                // The title comes from the PurchasingUtil bundle, under a key named for this pane.
                return PurchasingUtil.getString("MRfqHomePageOpenSearchPane.HeaderTitle");
            }
        };

        return ui;
    }

}
