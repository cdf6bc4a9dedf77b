/*
 * A wizard step that edits three free-text fields of a receivable: comments, private notes and BP.
 * Each field has its own label and a scrolling, word-wrapped area, and the three are stacked in
 * one column. The constructor copies the record's values into the areas, and beforeLeave writes
 * the texts back to the same record object, so edits reach the record only when the step is left.
 * Cancelling asks for confirmation, finishing and leaving are never blocked, and title and
 * description are null.
 */
package bb.gui.acc.cm;

import bb.common.AccountsReceivableVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.swing.UpdateStep;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWCMDescriptionPane extends JPanel implements UpdateStep{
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
  
  /**
   * May stay null. Then the areas start empty and beforeLeave writes nothing back.
   */
  AccountsReceivableVO vo = null;

  public UWCMDescriptionPane(AccountsReceivableVO vo) {

    // init runs before vo is assigned. Any exception from building the layout or loading values is
    // only printed, which leaves the pane partly filled.
    try {
      init();
      this.vo = vo;
      if (vo != null) {
        txtBP.setText(vo.getBp());
        txtComments.setText(vo.getInvoiceComments());
        txtPrivateNotes.setText(vo.getInvoiceNotes());
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void init() {
    // One column of three rows gives each section the same height, whatever text it holds.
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
    jLabel1.setText(AccountingUtil.getString("UWARDescriptionPane.Comments"));
    // Word wrap style has no effect until line wrap is turned on, so line wrap is enabled
    // here.
    txtComments.setLineWrap(true);
    txtComments.setWrapStyleWord(true);
    txtPrivateNotes.setLineWrap(true);
    txtPrivateNotes.setWrapStyleWord(true);
    jLabel2.setText(AccountingUtil.getString("UWARDescriptionPane.PrivateNotes"));
    txtBP.setLineWrap(true);
    txtBP.setWrapStyleWord(true);
    jLabel3.setText(AccountingUtil.getString("UWARDescriptionPane.BP"));
    this.add(commentsPane, null);
    commentsPane.add(jLabel1, BorderLayout.NORTH);
    commentsPane.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(txtComments, null);
    this.add(notesPane, null);
    // The adding order does not matter here, because each BorderLayout region is fixed: the label
    // sits NORTH and the scroll pane fills CENTER.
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
   * Cancelling goes ahead only if the user confirms with Yes in the warning dialog.
   */
  public boolean beforeCancel() {
    int answer = CommonUI.showCancelWarningMessage(this);
    // Any answer other than Yes, including closing the dialog, keeps the step open.
    return (answer==JOptionPane.YES_OPTION);
  }

  public boolean beforeFinish() {
    return true;
  }

  public boolean beforeLeave() {
    // The texts are read back only after ClientUtil.trimWindowTextFields has processed this pane's
    // fields, so the record gets them in that processed form.
    ClientUtil.trimWindowTextFields(this);

    //apply user inputs to core data
    if (this.vo != null) {
      this.vo.setBp(txtBP.getText());
      this.vo.setInvoiceComments(txtComments.getText());
      this.vo.setInvoiceNotes(txtPrivateNotes.getText());
    }

  // Returns true even when vo is null, so leaving this step is never blocked.
  return true;
  }

  public String getDescription() {
    return null;
  }

  public String getTitle() {
    return null;
  }

  public void doHelp() {
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }
}
