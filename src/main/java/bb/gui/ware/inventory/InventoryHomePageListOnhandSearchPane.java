/*
 * Offers a one-button home-page entry that runs the full inventory search from another pane
 * instead of building its own result view.
 */
package bb.gui.ware.inventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

public class InventoryHomePageListOnhandSearchPane extends
		HomePageBaseSearchPane {

	public InventoryHomePageListOnhandSearchPane() {
		super(
				WareHouseUtil
						.getString("InventoryHomePageListOnhandSearchPane.InventoryListOnhand"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		new InventoryHomePageSearchInventoryPane().getSearchButton().doClick();
		// Returning null means this pane supplies no result UI; the search is started by the click
		// above.
		return null;
	}

}
