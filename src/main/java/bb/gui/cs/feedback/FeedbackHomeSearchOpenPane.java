/*
 * Adds a home-page entry listing open customer feedback only. The paged FeedbackListUI takes each
 * page from findOpenCustomerFeedback and its total from getOpenCustomerFeedbackCount on
 * CSServerActionManager.
 */
package bb.gui.cs.feedback;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class FeedbackHomeSearchOpenPane
    extends HomePageBaseSearchPane {
  public FeedbackHomeSearchOpenPane() {
    super(CustomerServiceUtil.getString("FeedbackHomeSearchOpenPane.AllOpenFeedback"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // Pages are requested by starting index and length, and the count query must cover the same
    // open records for the paging to stay consistent.
    FeedbackListUI ui = new FeedbackListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return CSServerActionManager.getInstance().
            findOpenCustomerFeedback(firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return CSServerActionManager.getInstance().
            getOpenCustomerFeedbackCount();
      }
    };
    ui.setTitle(CustomerServiceUtil.getString("FeedbackHomeSearchOpenPane.AllOpenFeedback"));
    ui.setHeaderTitle(CustomerServiceUtil.getString("FeedbackHomeSearchOpenPane.AllOpenFeedback"));
    return ui;
  }
}
