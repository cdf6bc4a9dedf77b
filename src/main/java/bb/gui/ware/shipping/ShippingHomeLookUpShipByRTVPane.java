/*
 * Looks up an RTV number and, when the server returns a result with items, opens an RTVShipUI
 * loaded with it. Empty input, no result or an empty item list each show a message and return a
 * null UI.
 */
package bb.gui.ware.shipping;

import bb.common.ShippingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class ShippingHomeLookUpShipByRTVPane
    extends HomePageSingleTextFieldSearchPane {

	public ShippingHomeLookUpShipByRTVPane() {
		super(WareHouseUtil.getString("ShippingHomeLookUpShipByRTVPane.2ShipRTV"),
				false);
		// Prefills RTV so the user types only the rest of the number.
		getTextField().setText("RTV");
	}
	
	@Override
	protected ClientUI getSearchResultUI(String input)
	throws ServerActionException {

		if ("".equalsIgnoreCase(input)) {
			CommonUI.showMessage(this,
			WareHouseUtil.getString("ShippingHomeLookUpShipByRTVPane.PleaseInputRTVNumber"));
			return null;
		} else {
			
			// There is no catch here, unlike the sales-order panes, so a ServerActionException
			// reaches the caller without being printed first.
			ShippingResult vo = WarehouseServerActionManager
			.getInstance().getRtvShippingResult(input);
			if (vo==null){
				CommonUI.showNoData(this);
				return null;
			}
			else if (vo.getShippingItems().isEmpty()) {
				CommonUI.showMessage(this,
					WareHouseUtil.getString("ShippingHomeLookUpShipBySOPane.NoRecordstoship"));
					return null;
			} else {
					RTVShipUI ui = new RTVShipUI();
					ui.setVO(vo);
					return  ui;
					}
			

		}

	}
}
