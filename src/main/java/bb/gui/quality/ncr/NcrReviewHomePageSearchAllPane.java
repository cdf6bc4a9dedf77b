/*
 * Lists every NCR approval from the home page. It builds an anonymous NcrReviewListUI that drops
 * the quick search and fetches pages from the server with an empty filter string. It uses the same
 * empty filter for the total count.
 */
package bb.gui.quality.ncr;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.quality.QualityUtil;
import bb.gui.server.QualityServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class NcrReviewHomePageSearchAllPane
    extends HomePageBaseSearchPane {
  public NcrReviewHomePageSearchAllPane() {
    super(QualityUtil.getString("NcrReviewHomePageSearchAllPane.Super"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    NcrReviewListUI ui = new NcrReviewListUI() {
      {
        getOperationPane().deleteQuickSearchPane();
      }

      // The list supplies the page start and size. The empty filter string is passed on unchanged
      // to the server call.
      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException {
        return QualityServerActionManager.getInstance().findNcrApprovals("",
            firstIndex, maxLength);
      }

      public int getTotalCount() throws ServerActionException {
        // Uses the same empty filter as queryFromServer, so the page count matches the rows
        // fetched.
        return QualityServerActionManager.getInstance().
            getNcrApprovalsCount("");
      }

      public String getHeaderTitle() {
        return QualityUtil.getString("NcrReviewHomePageSearchAllPane.HeaderTitle");
      }
    };

    ui.setTitle(QualityUtil.getString("NcrReviewHomePageSearchAllPane.Title"));
    return ui;
  }
}
