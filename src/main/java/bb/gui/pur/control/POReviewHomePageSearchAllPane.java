/*
 * A home page entry that lists every purchase order approval. It builds an anonymous subclass of
 * the abstract list UI that pages through all approvals on the server and reports their total
 * count. The subclass has no quick-search filter.
 */
package bb.gui.pur.control;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class POReviewHomePageSearchAllPane extends HomePageBaseSearchPane {
    public POReviewHomePageSearchAllPane() {
        super(PurchasingUtil.getString("POReviewHomePageSearchAllPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        POReviewListUI ui = new POReviewListUI() {
            {
                // An instance initializer runs after the POReviewListUI constructor, so the
                // operation pane already exists when the quick search is removed from it.
                getOperationPane().deleteQuickSearchPane();
            }
            // Paging is left to the server: the list UI supplies the start index and the page
            // length.
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return PurchasingServerActionManager.getInstance().findAllPurchaseOrderApprovals(
                    firstIndex, maxLength);
            }
            public int getTotalCount() throws ServerActionException{
                return PurchasingServerActionManager.getInstance().getAllPurchaseOrderApprovalsCount();
            }
            public String getHeaderTitle() {
                return PurchasingUtil.getString("POReviewHomePageSearchAllPane.HeaderTitle");
            }
        };
        ui.setTitle(PurchasingUtil.getString("POReviewHomePageSearchAllPane.Title"));
        return ui;
    }
}
