/*
 * Looks up one nonproductive picking by number and opens a ship screen for it. The text field
 * starts with "N". If the server returns nothing, or a result with no shipping items, a message is
 * shown and null is returned instead of a UI.
 */
package bb.gui.ware.shipping.nonproductivepickingshipper;

import bb.common.ShippingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class NonproductivePickingHomePageShipNPPane extends HomePageSingleTextFieldSearchPane {

    public NonproductivePickingHomePageShipNPPane() {
        super(WareHouseUtil.getString("ShippingHomePageShipNonproductivePickingPane.2ShipNPicking"), false);
        getTextField().setText("N");
    }

    @Override
    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        ShippingResult vo = WarehouseServerActionManager.getInstance().getNonproductivePickingShippingResult(input);
        if (vo == null) {
            CommonUI.showNoData(this);
            return null;
        }
        if (vo.getShippingItems().isEmpty()) {
            CommonUI.showMessage(this, "No Records to Ship");
            return null;
        }

        // The shipping result, already checked to hold at least one item, is handed to the ship UI
        // as its value object.
        NonproductivePickingShipUI ui = new NonproductivePickingShipUI();
        ui.setVO(vo);

        return ui;
    }

}
