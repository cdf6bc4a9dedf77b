/*
 * Form panel for adding or editing one answer to a feedback question. In add mode the caller first
 * calls setQuestionID to create a fresh answer keyed by that question. getUIData then checks the
 * typed answer item for presence, length and duplicates before storing it. In edit mode setUIData
 * loads an existing answer, and the item stays read-only. In both modes getUIData copies the two
 * descriptions into the same held answer object and returns it. If a check fails, it shows a
 * message, focuses the item field and returns null instead.
 */
package bb.gui.cs.feedback;

import bb.common.FeedbackAnswerPK;
import bb.common.FeedbackAnswerVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.cs.CustomerServiceUtil;
import bb.gui.swing.DisplayTextField;
import bb.gui.swing.TableLayout;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class AddAnswerPane extends JPanel {
    TableLayout borderLayout1 = new TableLayout(10,5);
    JLabel jLabel1 = new JLabel();
    JTextField txtQuestionID = new DisplayTextField();
    JLabel jLabel2 = new JLabel();
    JTextField txtAnswerItem = new JTextField();
    JLabel jLabel3 = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    JTextArea txtEnDescription = new JTextArea();
    JLabel jLabel4 = new JLabel();
    JScrollPane jScrollPane2 = new JScrollPane();
    JTextArea txtCnDescriptioin = new JTextArea();
    /**
     * Fixed in the constructor; it decides whether the answer item can be typed and whether
     * getUIData checks it and writes it into the key.
     */
    boolean isAdd;
    /**
     * The answer being built or edited. It is set by setQuestionID or setUIData and changed in
     * place by getUIData, so one of those must run before getUIData.
     */
    private FeedbackAnswerVO result;
    private FeedbackQuestionAnswersTable table;
    public AddAnswerPane(boolean isAdd, FeedbackQuestionAnswersTable table) {
        this.isAdd = isAdd;
        this.table = table;
        init();
        if(!isAdd){
            txtAnswerItem.setEditable(false);
        }
        ClientUtil.setupWindow(this);
    }

    void setUIData(FeedbackAnswerVO vo){
        // A null answer leaves both the fields and the held object unchanged.
        if(vo == null)
            return;
        result = vo;
        txtAnswerItem.setText(vo.getPk().getAnswerItem());
        txtQuestionID.setText(vo.getPk().getQuestionId());
        txtCnDescriptioin.setText(vo.getAnswerCn());
        txtEnDescription.setText(vo.getAnswerEn());
    }

    FeedbackAnswerVO getUIData(){
        ClientUtil.trimWindowTextFields(this);
        String answerItem =null;
        if(isAdd){

            answerItem = txtAnswerItem.getText();
            if(answerItem == null || answerItem.equals("")){
                CommonUI.showMessage(this, CustomerServiceUtil.getString("UWFeedbackQuestion.ItemnumberRequired"));
                txtAnswerItem.requestFocus();
                return null;
            }
            // Items longer than five characters are rejected: "12345" passes, "123456" does not.
            if(answerItem.length()>5){
                CommonUI.showMessage(this, CustomerServiceUtil.getString("UWFeedbackQuestion.ItemnumberLength"));
                txtAnswerItem.requestFocus();
                return null;
            }
       
            // Rejects an item already present under pk.answerItem in the question's answers table,
            // so one question cannot hold two answers with the same item.
            if(table.isValueExist("pk.answerItem",answerItem,null,true)) {
                CommonUI.showMessage(this,  CustomerServiceUtil.getString("FeedbackQuestionUI.DuplicateItem"));
                 txtAnswerItem.requestFocus();
                return null;
            }

            // The item is written into the key only in add mode; in edit mode the key loaded by
            // setUIData is kept as it was.
            result.getPk().setAnswerItem(answerItem);
        }
        result.setAnswerCn(txtCnDescriptioin.getText());
        result.setAnswerEn(txtEnDescription.getText());
        return result;
    }
    void setQuestionID(String questionID){
        txtQuestionID.setText(questionID);
        // Starts a new answer whose key carries only the question id, ready for getUIData to add
        // the item.
        result = new FeedbackAnswerVO();
        FeedbackAnswerPK pk = new FeedbackAnswerPK();
        pk.setQuestionId(questionID);
        result.setPk(pk);
    }
    private void init() {
        jLabel1.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.QuestionID"));
        this.setLayout(borderLayout1);
        jLabel2.setText(ClientUtil.getRequisiteLabelString(CustomerServiceUtil.getString("UWFeedbackQuestion.Answer")));
        jLabel3.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.ENDescription"));
        txtEnDescription.setText("");
        txtEnDescription.setRows(3);
        jLabel4.setText(CustomerServiceUtil.getString("FeedbackQuestionUI.CNDescription"));
        txtCnDescriptioin.setText("");
        txtCnDescriptioin.setRows(3);

        txtQuestionID.setPreferredSize(new Dimension(200, 22));
        txtQuestionID.setText("");
        txtAnswerItem.setText("");
        txtQuestionID.setEditable(false);
        txtAnswerItem.setEditable(isAdd);

        this.add(jLabel1, null);
        this.add(txtQuestionID, null);
        this.add(jLabel2, null);
        this.add(txtAnswerItem, null);
        this.add(jLabel3, null);
        this.add(jScrollPane1, null);
        this.add(jLabel4, null);
        this.add(jScrollPane2, null);
        jScrollPane2.getViewport().add(txtCnDescriptioin, null);
        jScrollPane1.getViewport().add(txtEnDescription, null);
    }
}
