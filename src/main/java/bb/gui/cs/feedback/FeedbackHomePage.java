/*
 * Builds the customer-service feedback home page from two groups of tab 0. The first group holds
 * the feedback actions: add, look up by ID, search by number, search by date, all, and open. The
 * second group holds the question actions: add, look up, and list all. Each group receives its
 * panes in the order of the calls.
 */
package bb.gui.cs.feedback;

import bb.gui.base.BaseHomePage;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.homepage.HomePageGroupPane;

import javax.swing.JPanel;

public class FeedbackHomePage
    extends BaseHomePage {

  public FeedbackHomePage() {
    super(2);
    HomePageGroupPane group = getTabPane(0).getGroupPane(0);
    // The first entry of each group is added with a null pane and only a label string, ahead of
    // that group's real panes.
    group.addSearchPane(null, CustomerServiceUtil.getString("FeedbackHomePage.Feedback"));
    group.addSearchPane(new FeedbackHomePageAddFeedbackPane());
    JPanel pane = new FeedbackHomePageLookupFeedbackPane();
    group.addSearchPane(pane);

    pane = new FeedbackHomePageSearchFeedbackPane();
    group.addSearchPane(pane);

    pane = new FeedbackHomeByDateSearchPane();
    group.addSearchPane(pane);

    pane = new FeedbackHomeSearchAllPane();
    group.addSearchPane(pane);
    pane = new FeedbackHomeSearchOpenPane();
    group.addSearchPane(pane);

    // Reassigns group so the question panes below go into the second group of the same tab.
    group = getTabPane(0).getGroupPane(1);
    group.addSearchPane(null, CustomerServiceUtil.getString("FeedbackHomePage.Question"));
    group.addSearchPane(new FeedbackHomePageAddQuestionPane());

    pane = new FeedbackHomeLookupQuestionPane();
    group.addSearchPane(pane);

    pane = new FeedbackHomeAllQuestionSearchPane();
    group.addSearchPane(pane);

    setTitle(CustomerServiceUtil.getString("FeedbackHomePage.Title"));
  }
}
