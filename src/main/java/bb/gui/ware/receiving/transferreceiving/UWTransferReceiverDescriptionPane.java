/*
 * Wizard step that edits a receiver's comments and private notes in two text areas. Text is loaded
 * from the record when the pane is built and copied back into the same record in beforeLeave. The
 * other step hooks always allow moving on, cancelling or finishing.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.TransferReceiverVO;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.VerticalLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class UWTransferReceiverDescriptionPane extends JPanel implements UpdateStep {

  TransferReceiverVO vo = null;

  private JTextArea txtComments = new JTextArea(3, 3);
  private JTextArea txtPrivateNotes = new JTextArea(3, 3);

  public UWTransferReceiverDescriptionPane(TransferReceiverVO vo) {

    setLayout(new VerticalLayout());
    add(new JLabel(GeneralUtil.getString("General.CommentsColon")));
    add(new JScrollPane(txtComments));

    add(new JLabel(GeneralUtil.getString("General.PrivateNotesColon")));
    add(new JScrollPane(txtPrivateNotes));
    // With a null record the areas stay empty and vo stays null, so beforeLeave stores nothing.
    if (vo != null) {
      this.vo = vo;
      txtComments.setText(vo.getReceiverComments());
      txtPrivateNotes.setText(vo.getReceiverPrivateNotes());
    }

  }

  public boolean beforeLeave() {
    if (vo != null) {
      // Writes straight into the record passed to the constructor, so anything holding that record
      // sees the edited text.
      vo.setReceiverComments(txtComments.getText());
      vo.setReceiverPrivateNotes(txtPrivateNotes.getText());
    }

    return true;
  }

  public boolean beforeFinish() {

    return true;
  }

  public boolean isCancelable() {
    return true;
  }

  public boolean isFinishable() {
    return true;
  }

  public void afterActive() {
  }

  public void doHelp() {
  }

}
