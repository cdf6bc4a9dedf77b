/*
 * Supplies the receiver that the print settings pane starts from.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.common.RMAReceiverVO;

public interface RMAReceiverPrintSettingUI {
  public RMAReceiverVO getParentVO();
}
