/*
 * One wizard step for making a debit memo from a return shipper, with comments, private notes and
 * a read-only BP text in three stacked sections. The constructor fills in comments and BP from the
 * shipper. When the step is left, the comments and notes are written into the MakeDebitMemoAgent.
 * The step is always cancelable and finishable, and cancel asks the user first.
 */
package bb.gui.acc.dm;

import bb.common.MakeDebitMemoAgent;
import bb.common.RtvShipperVO;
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

public class UWMakeRTVDMDescriptionPane
    extends JPanel
    implements UpdateStep {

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

  RtvShipperVO vo = null;

  MakeDebitMemoAgent agent = null;

  public UWMakeRTVDMDescriptionPane(RtvShipperVO vo, MakeDebitMemoAgent
                                    agent) {
    // init runs first because it resets all three text areas to empty, which would wipe the
    // shipper's text if it were set earlier. A build failure is only printed, and then vo and
    // agent stay unset.
    try {
      init();
      this.vo = vo;
      this.agent = agent;
      // A null shipper leaves comments and BP empty, but getDescription still reads vo and needs
      // it set.
      if (vo != null) {
        this.txtBP.setText(vo.getBp());
        this.txtComments.setText(vo.getComments());
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    // One column of three rows with 5 pixel gaps. Each row holds a label above a scrolling text
    // area.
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
    jLabel1.setText(WareHouseUtil.getString("UWShipperDescriptionPane.Comments"));
    txtComments.setEditable(true);
    txtComments.setText("");
    txtComments.setLineWrap(true);
    txtComments.setWrapStyleWord(true);
    txtPrivateNotes.setLineWrap(true);
    txtPrivateNotes.setWrapStyleWord(true);
    txtPrivateNotes.setEditable(true);
    txtPrivateNotes.setText("");
    jLabel2.setText(WareHouseUtil.getString("UWShipperDescriptionPane.PrivateNotes"));
    txtBP.setLineWrap(true);
    txtBP.setWrapStyleWord(true);
    // BP is shown for reference only: it is not editable and is not passed to the agent on
    // leaving.
    txtBP.setEditable(false);
    txtBP.setText("");
    jLabel3.setText(WareHouseUtil.getString("UWShipperDescriptionPane.BP"));
    this.add(commentsPane, null);
    commentsPane.add(jLabel1, BorderLayout.NORTH);
    commentsPane.add(jScrollPane1, BorderLayout.CENTER);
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

  public boolean beforeCancel() {
    // Cancel goes ahead only if the user confirms with Yes.
    int answer = CommonUI.showCancelWarningMessage(this);
    return answer == JOptionPane.YES_OPTION;
  }

  public boolean beforeFinish() {
    return true;
  }

  public String getDescription() {
    return WareHouseUtil.getString("UWShipperDescriptionPane.Description", vo.getRtvShipperNumber());
  }

  public String getTitle() {
    return WareHouseUtil.getString("UWShipperDescriptionPane.ReturnText");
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
   * Text is trimmed before it is copied, so the agent gets comments and notes without surrounding
   * spaces. Returning true always lets the wizard move on. The agent must have been set by the
   * constructor.
   */
  public boolean beforeLeave() {
    ClientUtil.trimWindowTextFields(this);
    this.agent.setDebitMemoComments(this.txtComments.getText());
    this.agent.setDebitMemoNotes(this.txtPrivateNotes.getText());

    return true;
  }
}
