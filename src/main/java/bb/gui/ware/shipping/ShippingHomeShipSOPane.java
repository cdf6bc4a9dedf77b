/*
 * Offers a home-page box that takes a sales order number and opens the shipping screen for it. The
 * number is checked locally first, and then a ShippingResult is fetched from
 * WarehouseServerActionManager. A null return from getSearchResultUI means a message was shown
 * instead of a screen. A SalesOrderShipUI is built only when the server returns a result with at
 * least one shipping item.
 */
package bb.gui.ware.shipping;

import bb.common.ShippingResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.wo.WorkOrderUtil;

/**
 * Homepage pane for shipping a sales order
 */
public class ShippingHomeShipSOPane
        extends HomePageSingleTextFieldSearchPane {
    public ShippingHomeShipSOPane() {
        super(WorkOrderUtil.getString("ShippingHomeShipSOPane.2ShipSO"), true);
        // The field starts with the year-based "S" prefix from ClientUtil.
        this.getTextField().setText(ClientUtil.getSearchPrefixWithYear("S"));
    }

    /**
     * Get the search result UI
     * @param input
     * @return
     * @throws bb.gui.ServerActionException
     */
    protected ClientUI getSearchResultUI(String input)
            throws ServerActionException {
        // Only an exactly empty string is caught here; any other text, including the bare prefix,
        // goes on to the server.
        if ("".equalsIgnoreCase(input)) {
            CommonUI.showMessage(this, WorkOrderUtil.getString("ShippingHomeShipSOPane.Pleaseinputsalesordernumber"));
            return null;
        }
        try {
            ShippingResult result =
                    WarehouseServerActionManager.getInstance().
                    getSalesOrderShippingResult(input);
            // A null result means nothing was found for that number, so the no-data notice is
            // shown and no screen opens.
            if (result == null) {
                CommonUI.showNoData(this);
                return null;
            } else {
                // A found order with no shipping items has nothing to ship, so a message is shown
                // instead of an empty ship screen.
                if (result.getShippingItems().isEmpty()) {
                    CommonUI.showMessage(this, WorkOrderUtil.getString("ShippingHomeShipSOPane.NoRecordstoship"));
                    return null;
                } else {
                    SalesOrderShipUI ui = new SalesOrderShipUI();
                    // The whole ShippingResult is handed to the new UI as its value object.
                    ui.setVO(result);
                    return ui;
                }
            }

        } catch (ServerActionException se) {
            // A server failure is printed and passed on, so the home page shows it as an error.
            se.printStackTrace();
            throw se;
        }
    }
}
