/*
 * Starts receiving against an on-loan shipper number. The typed number goes to the server, and the
 * result either opens an OnLoanReceiveUI or ends in a message. A missing result, an empty item
 * list and a server error each end with a message and a null return.
 */
package bb.gui.ware.receiving;

import bb.common.ReceivingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

/**
 * 根据Onloan shipper编号查找要收货的明细
 */

public class ReceivingHomeReceiveFromOnloanPane extends HomePageSingleTextFieldSearchPane {
  public ReceivingHomeReceiveFromOnloanPane() {
    super(WareHouseUtil.getString("ReceivingHomePage.2ReceivefromOnLoanShipper"), false);
    // The literal "LNSH" is prefilled without the year part, unlike the on-loan shipper search
    // pane, which uses getSearchPrefixWithYear.
    getTextField().setText("LNSH");
  }

  protected ClientUI getSearchResultUI(String orderNo) throws ServerActionException {
    // Only null is rejected here; any other text, even just the prefilled prefix, is sent to the
    // server.
    if (orderNo==null) {
      // 输入onloan shipper编号
      CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.PleaseinputOnloannumber"));
      return null;
    }

    try { // 查询onloan shipper receiving result
    	ReceivingResult result = WarehouseServerActionManager.getInstance().getOnloanReceivingResult(orderNo);
    	if (result==null) {
    		CommonUI.showNoData(this);
    		return null;
    	} else {
    		// A result with no receivable items is treated separately from no result at all, with
    		// its own message.
    		if (result.getReceivingItems().isEmpty()) {
    			CommonUI.showMessage(this,WareHouseUtil.getString("ReceivingHomePage.NoRecordstoreceive"));
    			return null;
    		} else {
    			OnLoanReceiveUI ui = new OnLoanReceiveUI();
    			ui.setVO(result);
    			return ui;
    		}
    	}
    } catch (ServerActionException se) {
    	// The error is shown and swallowed, so the declared ServerActionException never reaches
    	// the caller, unlike the purchase-order and RMA panes, which rethrow it.
    	ClientUtil.showException(se);
    	return null;
    }
  }
}
