/*
 * Wizard step that shows a receiver's BP text, comments and private notes in three stacked,
 * word-wrapped text areas. The areas are prefilled from the ReceiverVO and copied into the
 * MakeAccountPayableAgent when the user leaves the step. The constructor builds the layout before
 * loading values. beforeLeave trims the window's text fields before reading them, so the agent
 * receives trimmed text. Cancelling asks the user to confirm, and finishing needs no check.
 */
package bb.gui.ware.receiving;

import bb.common.MakeAccountPayableAgent;
import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.swing.UpdateStep;
import bb.gui.ware.WareHouseUtil;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWMakePayableDescriptionPane extends JPanel implements UpdateStep{

  GridLayout layout = new GridLayout();
  JPanel commentsPane = new JPanel();
  JPanel bpPane = new JPanel();
  JPanel notesPane = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  BorderLayout borderLayout3 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea txtComments = new JTextArea();
  JTextArea txtPrivateNotes = new JTextArea();
  JScrollPane jScrollPane2 = new JScrollPane();
  JLabel jLabel2 = new JLabel();
  JTextArea txtBP = new JTextArea();
  JScrollPane jScrollPane3 = new JScrollPane();
  JLabel jLabel3 = new JLabel();

  ReceiverVO vo = null;
  MakeAccountPayableAgent agent;

  /**
   * init runs first because it sets each text area to an empty string; loading the vo values
   * afterwards keeps them from being blanked. Any exception is printed, and the pane keeps
   * whatever state it reached. A null vo leaves all three areas empty.
   */
  public UWMakePayableDescriptionPane(ReceiverVO vo, MakeAccountPayableAgent agent) {
    try {
      init();
      this.vo = vo;
      this.agent = agent;
      if(vo != null){
        txtBP.setText(vo.getBp());
        txtComments.setText(vo.getComments());
        txtPrivateNotes.setText(vo.getPrivateNotes());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * The one-column, three-row grid stacks the sections in the order they are added: comments,
   * private notes, then BP. Each section is a BorderLayout with its label on top and a scrolled
   * text area filling the rest.
   */
  private void init() {
    layout.setColumns(1);
    layout.setRows(3);
    layout.setVgap(5);
    this.setLayout(layout);

    bpPane.setLayout(borderLayout1);
    notesPane.setLayout(borderLayout2);
    commentsPane.setLayout(borderLayout3);


    borderLayout3.setVgap(5);
    borderLayout2.setVgap(5);
    borderLayout1.setVgap(5);


    jLabel1.setText(WareHouseUtil.getString("UWReceiverDescriptionPane.Comments"));
    txtComments.setText("");
    txtComments.setLineWrap(true);
    txtComments.setWrapStyleWord(true);
    txtPrivateNotes.setWrapStyleWord(true);
    txtPrivateNotes.setText("");
    txtPrivateNotes.setLineWrap(true);
    jLabel2.setText(WareHouseUtil.getString("UWReceiverDescriptionPane.PrivateNotes"));
    txtBP.setWrapStyleWord(true);
    txtBP.setText("");
    txtBP.setLineWrap(true);
    jLabel3.setText(WareHouseUtil.getString("UWReceiverDescriptionPane.BP"));
    this.add(commentsPane, null);
    commentsPane.add(jLabel1, BorderLayout.NORTH);
    commentsPane.add(jScrollPane1, BorderLayout.CENTER);
    // Putting the area in the scroll pane's viewport makes long text scroll instead of stretching
    // the grid cell.
    jScrollPane1.getViewport().add(txtComments, null);
    this.add(notesPane, null);
    notesPane.add(jScrollPane2, BorderLayout.CENTER);
    notesPane.add(jLabel2, BorderLayout.NORTH);
    jScrollPane2.getViewport().add(txtPrivateNotes, null);
    this.add(bpPane, null);
    bpPane.add(jScrollPane3, BorderLayout.CENTER);
    bpPane.add(jLabel3, BorderLayout.NORTH);
    jScrollPane3.getViewport().add(txtBP, null);
  }

  public void afterActive() {


  }

  /**
   * Leaving is allowed only when the user answers YES in the cancel warning; any other answer
   * keeps the wizard open.
   */
  public boolean beforeCancel() {
    int answer = CommonUI.showCancelWarningMessage(this);
     return answer == JOptionPane.YES_OPTION;
  }

  public boolean beforeFinish() {
    return true;
  }

  /**
   * The description is built from the vo's receiver number, so it needs the vo that was passed to
   * the constructor.
   */
  public String getDescription() {
    return WareHouseUtil.getString("UWReceiverGeneralPane.MakePayableOverView",
            vo.getReceiverNumber());
  }

  public String getTitle() {
    return WareHouseUtil.getString("ReceiverVO.MakePayableDescription");
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  /**
   * Trimming happens before the texts are read so the agent gets values without surrounding
   * blanks. With no agent nothing is stored, but leaving is still allowed.
   */
  public boolean beforeLeave() {
    ClientUtil.trimWindowTextFields(this);

    if(agent != null){
      agent.setReceiverComments(txtComments.getText());
      agent.setReceiverNotes(txtPrivateNotes.getText());
      agent.setBp(txtBP.getText());
    }
    return true;
  }
}
