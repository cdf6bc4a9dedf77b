/*
 * Starts receiving against an RMA number. The typed number is sent to the server, and the returned
 * ReceivingResult either opens an RmaReceiveUI or ends with a message. Unlike the purchase-order
 * pane, there is no hold check. Unlike the on-loan pane, a server error is rethrown rather than
 * swallowed.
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
 * 根据RMA编号查找要收货的明细
 */
public class ReceivingHomeReceiveFromRmaPane extends HomePageSingleTextFieldSearchPane {
    public ReceivingHomeReceiveFromRmaPane() {
        super(WareHouseUtil.getString("ReceivingHomePage.2ReceivefromRMA"), false);
        // The literal "RMA" is prefilled without any year part.
        getTextField().setText("RMA");
    }

    protected ClientUI getSearchResultUI(String orderNo) throws ServerActionException {
        // Only null is rejected; the bare prefilled prefix is still passed on to the server.
        if (orderNo == null) {
            // 输入rma编号
            CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.PleaseinputRMAnumber"));
            return null;
        }

        try {
            // A null result means the server found nothing, and the generic no-data notice is
            // shown.
            ReceivingResult result = WarehouseServerActionManager.getInstance().getRmaReceivingResult(orderNo); // 获取到收货表明细
            if (result == null) {
                CommonUI.showNoData(this);
                return null;
            } else {
                // A result that exists but lists no items gets the no-records message instead of
                // an empty receive screen.
                if (result.getReceivingItems().isEmpty()) {
                    CommonUI.showMessage(this,
                            WareHouseUtil.getString(
                                    "ReceivingHomePage.NoRecordstoreceive"));
                    return null;
                } else {
                    // The result is handed over as the UI's VO only after both null and empty
                    // checks pass.
                    RmaReceiveUI ui = new RmaReceiveUI();
                    ui.setVO(result);
                    return ui;
                }
            }  
        } catch (ServerActionException se) {
            // A failed server call prints its stack trace and is passed on, so the caller shows
            // it.
            se.printStackTrace();
            throw se;
        }
    }
}
