/*
 * Adds a home-page entry for creating feedback. Its button label is blue HTML text, and each
 * request for the action pane returns a new FeedbackAddPane.
 */
package bb.gui.cs.feedback;

import bb.gui.base.AddActionPane;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class FeedbackHomePageAddFeedbackPane
    extends HomePageAddPane {
  public FeedbackHomePageAddFeedbackPane() {
  }

  public String getButtonText() {
    // Swing renders text that starts with "<html>" as HTML, which gives the button its blue label.
    return "<html><font color=blue>" +
    CustomerServiceUtil.getString("FeedbackHomePage.2AddFeedbackcolor") +
    "</font></html>";
  }

  public AddActionPane getAddActionPane() {
    return new FeedbackAddPane();
  }

  public String getAddUiTitle() {
    return CustomerServiceUtil.getString("FeedbackHomePage.2AddFeedback");
  }
}
