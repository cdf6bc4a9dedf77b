/*
 * Home-page entry that opens a list of every RTV approver, paging through all approval records on
 * the server instead of filtering them.
 */
package bb.gui.pur.rtv;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RTVReviewHomePageSearchAllPane extends HomePageBaseSearchPane {

    public RTVReviewHomePageSearchAllPane() {
        super(PurchasingUtil.getString(
                "RTVReviewHomePageSearchAllPane.AllRTVApproval"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // Anonymous subclass of RTVReviewListUI. Its instance initializer runs after the list
        // constructor and removes the quick-search box. The two overrides send paging and the
        // total count to the unfiltered server queries.
        RTVReviewListUI ui = new RTVReviewListUI() {
            {
                this.getOperationPane().deleteQuickSearchPane();
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws
                    ServerActionException {
                // firstIndex and maxLength pass straight through, so the list itself decides which
                // slice of all approvals to fetch.
                return PurchasingServerActionManager.getInstance().
                        findAllRTVApprovals(firstIndex,
                                            maxLength);
            }

            // The total comes from a separate server call, so it counts all approvals rather than
            // the size of the current page.
            public int getTotalCount() throws ServerActionException {
                return PurchasingServerActionManager.getInstance().
                        getAllRTVApprovalsCount();
            }
        };
        // Window title and header share the same localized string.
        ui.setTitle(PurchasingUtil.getString("RTVReviewListUI.RTVApproval"));
        ui.setHeaderTitle(PurchasingUtil.getString(
                "RTVReviewListUI.RTVApproval"));
        return ui;
    }

}
