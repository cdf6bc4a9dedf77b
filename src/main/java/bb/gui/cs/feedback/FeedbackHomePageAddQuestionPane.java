/*
 * Adds a home-page entry for creating a feedback question. It shows a blue HTML button label and
 * returns a new FeedbackQuestionAddPane each time its action pane is requested.
 */
package bb.gui.cs.feedback;

import bb.gui.base.AddActionPane;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class FeedbackHomePageAddQuestionPane extends HomePageAddPane {
  public FeedbackHomePageAddQuestionPane() {
  }

  public String getButtonText() {
    return "<html><font color=blue>" + CustomerServiceUtil.getString("FeedbackHomePage.2AddQuestioncolor") + "</font></html>";
  }

  public AddActionPane getAddActionPane() {
    return new FeedbackQuestionAddPane();
  }

  public String getAddUiTitle() {
    return CustomerServiceUtil.getString("FeedbackHomePage.AddQuestion");
  }

}
