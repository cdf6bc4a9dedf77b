/*
 * Starts receiving against a purchase order number. Input is checked first, then the server's
 * ReceivingResult is filtered through three stops: missing, on hold, or without items. Only a
 * result that passes all three reaches getShowUI, which builds the screen. That hook is protected
 * so a subclass can present the same result in a different UI.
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
 * 根据PO编号查找要收货的明细
 */
public class ReceivingHomeReceiveFromPOPane extends HomePageSingleTextFieldSearchPane {
    public ReceivingHomeReceiveFromPOPane() {
        super(WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.2ReceivefromPO"), true);
        // The prefix built here is compared again in getSearchResultUI, so both places must use
        // the same "P" argument.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("P"));
    }

    protected ClientUI getSearchResultUI(String orderNo) throws ServerActionException {
        // Rejects null and also the untouched prefilled prefix, compared case-insensitively, so a
        // search is only sent once the user has typed something beyond the prefix.
        if (orderNo == null || orderNo.equalsIgnoreCase(ClientUtil.getSearchPrefixWithYear("P"))) {
            // 输入订单编号
            CommonUI.showMessage(this,
                    WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Pleaseinputpurchaseordernumber"));
            return null;
        }

        try {
            ReceivingResult result = WarehouseServerActionManager.getInstance().getPurchaseOrderReceivingResult(
                    orderNo); // 获取到收货表明细
            if (result == null) {
                CommonUI.showNoData(this);
                return null;
            } else {
            	// The hold check comes before the empty-items check, so a held order reports the
            	// hold even when it has items left to receive.
            	if (result.isHold()) {
            		CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomeReceiveFromPOPane.Orderishold"));
					return null;
				}
                if (result.getReceivingItems().isEmpty()) {
                    CommonUI.showMessage(this, WareHouseUtil.getString(
                            "ReceivingHomeReceiveFromPOPane.NoRecordstoreceive"));
                    return null;
                } else {
                    // Only a non-null, not-held result with at least one receiving item reaches
                    // this call.
                    return getShowUI(result);
                }
            }
        } catch (ServerActionException se) {
            // The error is printed and passed on, so the caller shows it.
            se.printStackTrace();
            throw se;
        }
    }

    /**
     * Default UI for a receivable purchase order; overriding this changes the screen without
     * repeating the checks above.
     */
    protected ClientUI getShowUI(ReceivingResult result) {
        PurchaseOrderReceiveUI ui = new PurchaseOrderReceiveUI();
        ui.setVO(result);
        return ui;
    }
}
