/*
 * A home-page entry that lists every RMA review. getSearchResultUI builds an anonymous
 * RMAReviewListUI whose pages come from findAllRMAReviews(firstIndex, maxLength) and whose total
 * comes from getAllRMAReviewsCount. The list opens with the quick-search pane removed.
 */
package bb.gui.sales.rma;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RMAReviewHomePageSearchAllPane extends HomePageBaseSearchPane {
  public RMAReviewHomePageSearchAllPane() {
    super(SalesUtil.getString("RMAReviewHomePageSearchAllPane.AllRMAReview"));
  }
  public ClientUI getSearchResultUI() throws ServerActionException{
	RMAReviewListUI ui = new RMAReviewListUI(){
      {
        // The instance initializer runs after the list's constructor, so the operation pane
        // already exists when its quick search is removed.
        this.getOperationPane().deleteQuickSearchPane();
      }
      // firstIndex and maxLength are passed on unchanged, so the list's own paging decides which
      // slice the server returns.
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return SalesServerActionManager.getInstance().findAllRMAReviews(firstIndex, maxLength);
      }
      public int getTotalCount() throws ServerActionException {
        return SalesServerActionManager.getInstance().getAllRMAReviewsCount();
      }
      public String getHeaderTitle(){
        return SalesUtil.getString("RMAReviewHomePageSearchAllPane.RMAReview");
      }
    };
    // The window title and the header title are set to the same text.
    ui.setTitle(SalesUtil.getString("RMAReviewHomePageSearchAllPane.RMAReview"));
    ui.setHeaderTitle(SalesUtil.getString("RMAReviewHomePageSearchAllPane.RMAReview"));
    return ui;
  }
}
