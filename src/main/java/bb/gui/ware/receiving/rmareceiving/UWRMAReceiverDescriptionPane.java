/*
 * Wizard step that edits an RMA receiver's BP, comments and private notes. The constructor loads
 * them from the receiver, and beforeLeave writes them back. When a credit memo agent is present,
 * beforeLeave also copies the same values into the agent.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.MakeCreditMemoAgent;
import bb.common.RMAReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.base.UWDefaultDescriptionPane;

public class UWRMAReceiverDescriptionPane extends UWDefaultDescriptionPane {

  RMAReceiverVO vo = null;

  MakeCreditMemoAgent agent = null;

  public UWRMAReceiverDescriptionPane(RMAReceiverVO vo) {
    this(vo, null);
  }

  public UWRMAReceiverDescriptionPane(RMAReceiverVO vo,
      MakeCreditMemoAgent agent) {
    super();
    this.vo = vo;
    this.agent = agent;
    // With a null receiver the three text fields keep their default contents.
    if (vo != null) {
      txtBP.setText(vo.getBp());
      txtComments.setText(vo.getComments());
      txtPrivateNotes.setText(vo.getNotes());
    }
  }

  public boolean beforeLeave() {
    // Runs before any field is read, so whatever this changes in the field text is what gets
    // stored.
    ClientUtil.trimWindowTextFields(this);
    if (vo != null) {
      vo.setBp(txtBP.getText());
      vo.setComments(txtComments.getText());
      vo.setNotes(txtPrivateNotes.getText());
      if (agent != null) {
        agent.setCreditMemoComments(txtComments.getText());
        agent.setCreditMemoNotes(txtPrivateNotes.getText());
        agent.setBp(txtBP.getText());
      }
    }
    // Leaving is never blocked; the method returns true even when there is no receiver.
    return true;
  }
}
