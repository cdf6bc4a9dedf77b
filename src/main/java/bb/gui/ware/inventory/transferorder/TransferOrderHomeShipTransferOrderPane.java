/*
 * Opens the shipping screen for the transfer order named by the typed text. The screen appears
 * only when the server returns a shipping result that has items. Every other outcome shows a
 * message and returns null.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.ShippingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class TransferOrderHomeShipTransferOrderPane extends HomePageSingleTextFieldSearchPane {

    public TransferOrderHomeShipTransferOrderPane() {
        super(WareHouseUtil.getString("OnLoanHomeShipLoanPane.2ShipTransferOrder"), false);
        // The field starts with "T", and the user types the rest of the order number after it.
        this.getTextField().setText("T");
    }

    @Override
    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        try {
            ShippingResult vo = WarehouseServerActionManager.getInstance().getTransferOrderShippingResult(input);
            // The two checks are distinct. A null result is reported as no data, while a result
            // with an empty item list gets the separate "no records to ship" message.
            if (vo == null) {
                CommonUI.showNoData(this);
                return null;
            } else if (vo.getShippingItems().isEmpty()) {
                CommonUI.showMessage(this, WareHouseUtil.getString("ShippingHomeShipSOPane.NoRecordstoship"));
                return null;
            } else {
                TransferOrderShipUI ui = new TransferOrderShipUI();
                ui.setVO(vo);
                return ui;
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
        return null;
    }
}
