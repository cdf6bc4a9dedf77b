/*
 * Home-page lookup that opens a single shipper by exact number, with the field prefilled by the
 * year-based "SH" prefix and widened to 18 columns.
 */
package bb.gui.ware.shipping;

import bb.common.ShipperVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class ShipperHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

	public ShipperHomePageLookupSearchPane() {
		super(WareHouseUtil.getString("ShipperHomePageLookupSearchPane.Super"), false);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("SH"));
		getTextField().setColumns(18);
	}

	/**
	 * An unknown number shows the no-data notice and returns null, while server errors pass up to
	 * the caller.
	 */
	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		ShipperVO vo = WarehouseServerActionManager.getInstance().getShipperById(input);
		if (vo == null) {
			CommonUI.showNoData(this);
			return null;
		}
		ShipperUI ui = new ShipperUI();
		ui.setVO(vo);
		return ui;
	}
}
