/*
 * Turns a typed number into a SalesOrderShipUI. It rejects empty text with a message, then fetches
 * the shipping result through the warehouse server's sales-order lookup. It shows a message and
 * returns null when no result comes back or the result has no shipping items.
 */
package bb.gui.ware.shipping;

import bb.common.ShippingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class ShippingHomeLookUpShipByOnLoanPane
    extends HomePageSingleTextFieldSearchPane {

	public ShippingHomeLookUpShipByOnLoanPane() {
		super(WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.2ShipSO"),
				false);

		// Prefills the field with S so the user only types the rest of the number.
		getTextField().setText("S");
	}
	
	@Override
	protected ClientUI getSearchResultUI(String input)
	throws ServerActionException {

		// Only the exact empty string is caught here; a null input is not equal to "" and goes on
		// to the server call.
		if ("".equalsIgnoreCase(input)) {
			CommonUI.showMessage(this,
			WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.PleaseInputOnLoanNumber"));
			return null;
		} else {
			try {
			ShippingResult vo = WarehouseServerActionManager
			.getInstance().getSalesOrderShippingResult(input);
			if (vo==null){
				CommonUI.showNoData(this);
				return null;
			}
			else if (vo.getShippingItems().isEmpty()) {
				CommonUI.showMessage(this,
					WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.NoRecordstoship"));
					return null;
			} else {
					SalesOrderShipUI ui = new SalesOrderShipUI();
					ui.setVO(vo);
					return  ui;
					}
			} catch (ServerActionException se) {
			
				// The stack trace is printed and the same exception is rethrown, so callers still
				// see and handle the failure.
				se.printStackTrace();
				throw se;
			}
		}

	}
}
