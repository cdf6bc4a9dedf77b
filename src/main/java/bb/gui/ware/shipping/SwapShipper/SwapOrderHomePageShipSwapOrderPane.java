/*
 * Ships a swap order from the home page. The entered order number is sent to the server for its
 * shipping result, and a SwapOrderShipUI is returned only when that result exists and has items to
 * ship.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.ShippingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class SwapOrderHomePageShipSwapOrderPane extends
			HomePageSingleTextFieldSearchPane {
		
		/**
		 * Construct a shipping pane
		 */
		public SwapOrderHomePageShipSwapOrderPane() {
			super(WareHouseUtil.getString("SwapOrderHomePageShipSwapOrderPane.2ShipSwapOrder"),false);
			getTextField().setText("SW");
		}
		
		public ClientUI getSearchResultUI(final String input) throws ServerActionException {
			ShippingResult vo = WarehouseServerActionManager.getInstance().getSwapOrderShippingResult(input);
			// A null result means nothing matched the input, so the user gets the no-data notice
			// and the caller receives null.
			if (vo == null) {
				CommonUI.showNoData(this);
				return null;
			}
			
			// A result with an empty item list gets a fixed English message instead of a ship
			// screen.
			if(vo.getShippingItems().isEmpty()){
				CommonUI.showMessage(this,"No Records to Ship");
				return null;
			}
			SwapOrderShipUI ui = new SwapOrderShipUI();
			ui.setVO(vo);
			return ui;
		}
	}
