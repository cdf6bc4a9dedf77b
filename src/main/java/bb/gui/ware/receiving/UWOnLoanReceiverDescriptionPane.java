/*
 * Description step for an on-loan receiver: the constructor loads comments, BP and private notes
 * from the OnloanReceiverVO, and beforeLeave calls ClientUtil.trimWindowTextFields and writes the
 * three values back when the object is present.
 */
package bb.gui.ware.receiving;

import bb.common.OnloanReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.base.UWDefaultDescriptionPane;

public class UWOnLoanReceiverDescriptionPane
    extends UWDefaultDescriptionPane {
  private OnloanReceiverVO vo = null;
  public UWOnLoanReceiverDescriptionPane(OnloanReceiverVO vo) {
    this.vo=vo;
    txtComments.setText(vo.getComments());
    txtBP.setText(vo.getBp());
    txtPrivateNotes.setText(vo.getPrivateNotes());
  }

  @Override
  public boolean beforeLeave(){
    ClientUtil.trimWindowTextFields(this);
    if(vo!=null){
      vo.setBp(txtBP.getText());
      vo.setComments(txtComments.getText());
      vo.setPrivateNotes(txtPrivateNotes.getText());
    }
    return true;
  }
}
