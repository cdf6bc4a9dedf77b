/*
 * Abstract list of feedback questions with quick search turned off; FeedbackQuestionActionManager
 * handles its actions and FeedbackQuestionVO is its row type.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackQuestionVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

public abstract class FeedbackQuestionListUI extends AbstractListUI
{
   public FeedbackQuestionListUI()
   {
      super(false);
   }

   protected AbstractActionManager createActionManager()
   {
      return new FeedbackQuestionActionManager(this);
   }

   protected Class getVOClass()
   {
      return FeedbackQuestionVO.class;
   }
}
