/*
 * Adds a home-page text field that looks up a single feedback question by the ID typed in. If one
 * is found, it returns a FeedbackQuestionUI filled with it.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackQuestionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class FeedbackHomeLookupQuestionPane
    extends HomePageSingleTextFieldSearchPane {
  public FeedbackHomeLookupQuestionPane() {
    super(CustomerServiceUtil.getString(
        "FeedbackHomeLookupQuestionPane.2LookupQuestion"), false);
  }

  /**
   * Returns null in two cases: no question has that ID (a no-data notice is shown) or the server
   * call fails (the exception is shown here). Neither case throws to the caller.
   */
  protected ClientUI getSearchResultUI(String input) throws
      ServerActionException {
    try {
      FeedbackQuestionVO vo = CSServerActionManager.getInstance().
          getQuestionById(input);
      if (vo == null) {
        CommonUI.showNoData(this);
        return null;
      }
      FeedbackQuestionUI ui = new FeedbackQuestionUI();
      ui.setVO(vo);
      return ui;
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return null;
    }
  }
}
