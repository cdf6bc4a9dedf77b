/*
 * Answer table for one question, registered for BB2Node elements with three columns: the answer
 * id, centred, from the "bb2.pk.answerItem" property, and two descriptions from "bb2.answerEn" and
 * "bb2.answerCn".
 */
package bb.gui.cs.feedback;

import bb.gui.base.BB2Node;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class FeedbackQuestionAnswersTable  extends HyperElementTable{

  public FeedbackQuestionAnswersTable(){
      ArrayList<ElementAttribute> attributes= new ArrayList<ElementAttribute>();
      attributes.add(HyperElementTable.createClientProperty("bb2.pk.answerItem",CustomerServiceUtil.getString("FeedbackQuestionAnswersTable.Answer"),false,new CenteredRenderer()));
      attributes.add(HyperElementTable.createClientProperty("bb2.answerEn",CustomerServiceUtil.getString("FeedbackQuestionAnswersTable.ENDescription"),false,true));
      attributes.add(HyperElementTable.createClientProperty("bb2.answerCn",CustomerServiceUtil.getString("FeedbackQuestionAnswersTable.CNDescription"),false,true));
      this.registerElementClassAttributes(BB2Node.class, attributes);
      initExtendColumn();
  }
}
