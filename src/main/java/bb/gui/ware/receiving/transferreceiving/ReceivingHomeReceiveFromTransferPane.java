/*
 * Turns a transfer shipper number typed into one text field into a receiving screen; the field
 * starts out holding "TSH". The number goes to the warehouse server, which returns a receiving
 * result. Only a result with at least one receiving item opens a transfer receive screen loaded
 * with that result. A null input, no result, no items and a server error each show a message and
 * produce no screen.
 */
package bb.gui.ware.receiving.transferreceiving;

import bb.common.ReceivingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class ReceivingHomeReceiveFromTransferPane extends HomePageSingleTextFieldSearchPane {
    public ReceivingHomeReceiveFromTransferPane() {
        super(WareHouseUtil.getString("ReceivingHomePage.2ReceivefromTransferShipper"), false);
        getTextField().setText("TSH");
    }

    protected ClientUI getSearchResultUI(String text) throws ServerActionException {
        if (text == null) {
            CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.PleaseinputOnloannumber"));
            return null;
        }

        // Server failures are shown through the client exception display rather than thrown, so
        // the caller gets null, the same as in the other failure cases.
        try {
            ReceivingResult result = WarehouseServerActionManager.getInstance().getTransferReceivingResult(text);
            if (result == null) {
                CommonUI.showNoData(this);
                return null;
            } else if (result.getReceivingItems().isEmpty()) {
                CommonUI.showMessage(this, WareHouseUtil.getString("ReceivingHomePage.NoRecordstoreceive"));
                return null;
            } else {
                TransferReceiveUI ui = new TransferReceiveUI();
                ui.setVO(result);
                return ui;
            }
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
            return null;
        }
    }

}
