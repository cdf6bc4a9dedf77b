/*
 * Home-page search box that opens the disassemble work order issuing screen for a typed DWO
 * number. getSearchResultUI rejects empty input, then fetches the issuing result and the work
 * order from two server managers. It refuses held orders and reports no data when the result is
 * null; otherwise it returns a DisassembleWorkOrderIssueUI loaded with the result.
 */
package bb.gui.ware.shipping.dwoshipper;

import bb.common.DisassembleWorkOrderIssuingResult;
import bb.common.DisassembleWorkOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class DisassembleWorkOrderIssueHomeLookUpShipByDWOPane
    extends HomePageSingleTextFieldSearchPane {

  public DisassembleWorkOrderIssueHomeLookUpShipByDWOPane() {
    super(WareHouseUtil.getString("DisassembleWorkOrderIssueHomeLookUpShipByDWOPane.IssueDWO"), false);
    this.getTextField().setText("DW");
  }

  @Override
  public ClientUI getSearchResultUI(String member) throws
      ServerActionException {

    // Only an exactly empty string is rejected here, so the prefilled "DW" is sent to the server
    // as typed.
    if ("".equals(member)) {
      CommonUI.showMessage(this, WareHouseUtil.getString("DisassembleWorkOrderIssueHomeLookUpShipByDWOPane.InputDWONumber"));
      return null;
    }
    // Both server calls run before any check on their results; a ServerActionException from either
    // one goes to the caller.
    DisassembleWorkOrderIssuingResult result = WarehouseServerActionManager.
        getInstance().getDisassembleWorkOrderItemIssuingResult(member);

    DisassembleWorkOrderVO woVO = WorkOrderServerActionManager.getInstance().
        getDisassembleWorkOrderByDwo(member);

    // A missing work order is not treated as held. The hold check comes before the null-result
    // check, so a held order shows the hold message even when no issuing result exists.
    if (woVO != null && woVO.isHold()) {
      CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
      return null;
    }

    if (result == null) {
      CommonUI.showNoData(this);
      return null;
    }
    DisassembleWorkOrderIssueUI issueUI = new DisassembleWorkOrderIssueUI();
    issueUI.setVO(result);
    return issueUI;
  }
}
