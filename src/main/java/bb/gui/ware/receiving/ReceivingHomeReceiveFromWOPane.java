/*
 * Starts receiving against a work order number. Checks run in a fixed order: null input, missing
 * result, order on hold, and empty item list. Each check ends with a message and a null return;
 * only a result that passes all four opens a WorkOrderReceiveUI.
 */
package bb.gui.ware.receiving;

import bb.common.ReceivingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

/**
 * 根据WO编号查找要收货的明细
 */

public class ReceivingHomeReceiveFromWOPane extends HomePageSingleTextFieldSearchPane {
    public ReceivingHomeReceiveFromWOPane() {
        super(WareHouseUtil.getString("ReceivingHomeReceiveFromWOPane.2ReceivefromWO"), false);
        // The literal "W" is prefilled with no year part, so only null input is caught below.
        getTextField().setText("W");
    }

    protected ClientUI getSearchResultUI(String orderNo) throws ServerActionException {
        if (orderNo == null) {
            // 输入工单编号
            CommonUI.showMessage(this,
                    WareHouseUtil.getString("ReceivingHomeReceiveFromWOPane.Pleaseinputworkordernumber"));
            return null;
        }
        // There is no try/catch here, so a ServerActionException from this call leaves through the
        // method's throws clause.
        ReceivingResult result = WarehouseServerActionManager.getInstance().getWorkOrderReceivingResult(orderNo); // 获取到收货表明细
        if (result == null) {
            CommonUI.showNoData(this);
            return null;
        }
        else if(result.isHold()){
        	// The hold message reuses the purchase-order pane's "Orderishold" key.
        	CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
			return null;
        }
        else {
            // Empty items are checked only after the hold test, so a held order never reaches this
            // message.
            if (result.getReceivingItems().isEmpty()) {
                CommonUI.showMessage(this,
                        WareHouseUtil.getString(
                                "ReceivingHomeReceiveFromWOPane.NoRecordstoreceive"));
                return null;
            }
            else {
                WorkOrderReceiveUI ui = new WorkOrderReceiveUI();
                ui.setVO(result);
                return ui;
            }
        }
    }
}
