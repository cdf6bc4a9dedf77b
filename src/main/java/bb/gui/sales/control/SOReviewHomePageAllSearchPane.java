/*
 * Offers a home-page search that lists every sales order review record, with no filter.
 * getSearchResultUI builds an anonymous SOReviewListUI whose paging query and total count both
 * come from the sales server's find-all calls.
 */
package bb.gui.sales.control;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class SOReviewHomePageAllSearchPane extends HomePageBaseSearchPane {
    public SOReviewHomePageAllSearchPane() {
        super(SalesUtil.getString("SOReviewHomePageAllSearchPane.Super"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        SOReviewListUI ui = new SOReviewListUI() {
            // Fetches one page: up to maxLength records, starting at firstIndex.
            public Collection queryFromServer(int firstIndex, int maxLength) throws
                ServerActionException {
                return SalesServerActionManager.getInstance().findAllSalesOrderControl(firstIndex, maxLength);
            }
            
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getAllSalesOrderControlCount();
            }
            
            // Overrides the list's default header text for this all-records view.
            public String getHeaderTitle() {
                return SalesUtil.getString("SOReviewHomePageAllSearchPane.HeaderTitle");
            }
        };
        ui.setTitle(SalesUtil.getString("SOReviewHomePageAllSearchPane.Title"));
        return ui;
    }
}
