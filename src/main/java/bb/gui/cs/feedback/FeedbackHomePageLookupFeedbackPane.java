/*
 * Adds a home-page text field that opens one customer feedback by its ID. The field starts with
 * the text "CFB", so the user only types the rest of the number. The value is fetched from
 * CSServerActionManager and shown in a FeedbackUI.
 */
package bb.gui.cs.feedback;

import bb.common.CustomerFeedbackVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class FeedbackHomePageLookupFeedbackPane
    extends HomePageSingleTextFieldSearchPane {
  public FeedbackHomePageLookupFeedbackPane() {
    super(CustomerServiceUtil.getString("FeedbackHomePageLookupFeedbackPane.2LookupFeedback"), false);
    getTextField().setText("CFB");
  }

  protected ClientUI getSearchResultUI(String input) throws
      ServerActionException {
    try {
      CustomerFeedbackVO vo = CSServerActionManager.getInstance().
          getCustomerFeedbackById(input);
      if (vo == null) {
        // The message is the "Question" string, then the raw input, a space, and the "does not
        // exist" string; for an input "CFB123" the ID appears between the two strings.
        CommonUI.showMessage(this, CustomerServiceUtil.getString("FeedbackHomePageLookupFeedbackPane.Question") + input +
                             " " + CustomerServiceUtil.getString("FeedbackHomePageLookupFeedbackPane.doesnotexist"));
        return null;
      }

      FeedbackUI ui=new FeedbackUI();
      ui.setVO(vo);
      return ui;

    }
    catch (ServerActionException ex) {
      // Server failures are shown here and give a null result; they do not propagate.
      ClientUtil.showException(ex);
      return null;
    }
  }
}
