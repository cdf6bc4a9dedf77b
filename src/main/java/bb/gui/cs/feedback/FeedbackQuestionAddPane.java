/*
 * Add-dialog pane with one required field, the new question ID. add trims the input; a non-empty
 * id is created on the server, the returned record is kept, the question cache is cleared and true
 * is returned. An empty id shows a message, focuses the field and returns false. getFollowingUI
 * then opens the update wizard for the created id, or nothing when no record was kept.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackQuestionVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.server.CSServerActionManager;
import bb.gui.swing.VerticalLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class FeedbackQuestionAddPane  extends AddActionPane{
  VerticalLayout layout = new VerticalLayout(5);
  JLabel lbQuestionID = new JLabel();
  JTextField txtQuestionID = new JTextField();
  FeedbackQuestionVO vo;

  public FeedbackQuestionAddPane() {
    init();
  }
  private void init(){
    lbQuestionID.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.QuestionID"));
    this.setLayout(layout);
    txtQuestionID.setPreferredSize(new Dimension(120, 22));
    txtQuestionID.setText("");
    ClientUtil.setRequisiteLabel(lbQuestionID);
    add(lbQuestionID, null);
    add(txtQuestionID, null);
  }
  public boolean add() throws Exception {
    // Trimming makes an id of only spaces count as missing.
    String questionId = txtQuestionID.getText().trim();
    if(questionId!=null&&!questionId.equals("")){
      FeedbackQuestionVO question = new FeedbackQuestionVO();
      question.setQuestionId(questionId);
      // The server's returned record is kept for getFollowingUI; clearing the cache lets answer
      // lookups see the new question.
      vo = CSServerActionManager.getInstance().addFeedbackQuestion(question);
      FeedbackQuestionActionManager.clearCache();
      return true;
    }
    else{
      CommonUI.showMessage(this,CustomerServiceUtil.getString("FeedbackQuestionAddPane.MissingquestionIDinputitplease"));
      txtQuestionID.requestFocus();
      return false;
    }
  }

  public ClientUI getFollowingUI() throws Exception {
    if(vo!=null)
      return FeedbackQuestionActionManager.createUpdateUI(this,vo.getQuestionId());
    else
      return null;
  }
}
