/*
 * Adds a home-page entry that lists every feedback question. getSearchResultUI builds a paged
 * FeedbackQuestionListUI. Its queryFromServer fetches one page (starting index and length) from
 * CSServerActionManager, and getTotalCount asks the same manager for the overall count.
 */
package bb.gui.cs.feedback;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class FeedbackHomeAllQuestionSearchPane extends HomePageBaseSearchPane {

    public FeedbackHomeAllQuestionSearchPane(){
      super(CustomerServiceUtil.getString(
          "FeedbackHomeAllQuestionSearchPane.AllQuestions"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
      // Anonymous subclass: paging is provided by the two overrides, one for a page of rows and
      // one for the total count.
      FeedbackQuestionListUI ui = new FeedbackQuestionListUI() {
        public Collection queryFromServer(int firstIndex, int length) throws
            ServerActionException {
          return CSServerActionManager.getInstance().findAllQuestions(
              firstIndex, length);
        }

        public int getTotalCount() throws ServerActionException {
          return CSServerActionManager.getInstance().getAllQuestionCount();
        }
      };
      // The window title and the header both use the same "all questions" string.
      ui.setTitle(CustomerServiceUtil.getString(
          "FeedbackHomeAllQuestionSearchPane.AllQuestions"));
      ui.setHeaderTitle(CustomerServiceUtil.getString(
          "FeedbackHomeAllQuestionSearchPane.AllQuestions"));
      return ui;
    }
}
