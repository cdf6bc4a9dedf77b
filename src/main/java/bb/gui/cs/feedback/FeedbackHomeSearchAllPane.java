/*
 * Adds a home-page entry listing every customer feedback. The paged FeedbackListUI takes each page
 * (starting index and length) from findAllCustomerFeedback and its total from
 * getAllCustomerFeedbackCount.
 */
package bb.gui.cs.feedback;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class FeedbackHomeSearchAllPane extends HomePageBaseSearchPane {
  public FeedbackHomeSearchAllPane() {
    super(CustomerServiceUtil.getString("FeedbackHomeSearchAllPane.AllFeedback"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // The two overrides must describe the same set of rows so that the total count agrees with the
    // pages.
    FeedbackListUI ui = new FeedbackListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return CSServerActionManager.getInstance().
            findAllCustomerFeedback(firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return CSServerActionManager.getInstance().
            getAllCustomerFeedbackCount();
      }
    };
    ui.setTitle(CustomerServiceUtil.getString("FeedbackHomeSearchAllPane.AllFeedback"));
    ui.setHeaderTitle(CustomerServiceUtil.getString("FeedbackHomeSearchAllPane.AllFeedback"));
    return ui;
  }
}
