/*
 * Adds a home-page text field that lists customer feedback for a typed feedback number, starting
 * prefilled with "CFB". The matches open in a paged FeedbackListUI whose page query and count
 * query both use that input.
 */
package bb.gui.cs.feedback;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class FeedbackHomePageSearchFeedbackPane
    extends HomePageSingleTextFieldSearchPane {
  public FeedbackHomePageSearchFeedbackPane() {
    super(CustomerServiceUtil.getString("FeedbackHomePageSearchFeedbackPane.2SearchbyFeedback"), true);
    getTextField().setText("CFB");
  }

  /**
   * input is final so that the anonymous list class can capture it; later page loads and count
   * requests all reuse the value typed when the search ran.
   */
  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException {
    FeedbackListUI ui = new FeedbackListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return CSServerActionManager.getInstance().
            findCustomerFeedbacksByFeedBackNumber(input, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return CSServerActionManager.getInstance().
            getCustomerFeedbacksCountByFeedBackNumber(input);
      }
    };
    // The title and header both end with the input. For input "CFB1", the title is the
    // search-feedback string followed by " CFB1".
    ui.setTitle(CustomerServiceUtil.getString("FeedbackHomePageSearchFeedbackPane.SearchCustomerFeedback") + " " + input);
    ui.setHeaderTitle(CustomerServiceUtil.getString("FeedbackHomePageSearchFeedbackPane.AllCustomerFeedbackstartwith") + " " + input);
    return ui;
  }
}
