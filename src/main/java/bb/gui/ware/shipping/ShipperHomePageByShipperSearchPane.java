/*
 * Home-page search box that lists shippers by shipper number, with the field prefilled by the
 * year-based "SH" prefix from ClientUtil. Each search builds a paged ShipperListUI whose query and
 * total count both call the server with the same captured input.
 */
package bb.gui.ware.shipping;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ShipperHomePageByShipperSearchPane extends HomePageSingleTextFieldSearchPane {

	public ShipperHomePageByShipperSearchPane() {
		super(WareHouseUtil.getString("ShipperHomePageByShipperSearchPane.Super"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("SH"));
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		ShipperListUI ui = new ShipperListUI() {
			// firstIndex and length are supplied by the list UI for the page being shown.
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findShipperListResultsByShipperNumber(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getShipperListResultsCountByShipperNumber(input);
			}
		};
		// The window title and the header title use the same text.
		ui.setTitle(WareHouseUtil.getString("ShipperHomePageByShipperSearchPane.HeaderTitle", input));
		ui.setHeaderTitle(WareHouseUtil.getString("ShipperHomePageByShipperSearchPane.HeaderTitle", input));
		return ui;
	}
}
