/*
 * Builds a home-page search pane that needs no user input and opens a list of inventory parts
 * whose on-hand quantity is below their minimum quantity. Its result UI is an inventory list with
 * the quick search removed. Counting and each page of rows come from the warehouse server calls
 * that filter by minimum quantity.
 */
package bb.app.lite2.ware.inventory;

import bb.gui.ware.warehouse.InventoryListListUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * a search pane to query Part On Hand Less Than Min Qty in Inventory
 */
public class InventoryHomePageSearchPartOnHandLessThanMinQty extends
		HomePageBaseSearchPane {

	public InventoryHomePageSearchPartOnHandLessThanMinQty() {
		super(WareHouseUtil
				.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.2SearchPartOnHandMinQty"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// Each call builds a fresh anonymous list UI; false is passed straight to the
		// InventoryListListUI constructor.
		InventoryListListUI inventoryPartLessThanMinQtyLUI = new InventoryListListUI(
				false) {
			{
				// no quick search
				getOperationPane().deleteQuickSearchPane();
			}

			public int getTotalCount() throws ServerActionException {
				// Both filter arguments are null, here and in queryFromServer, so the count and
				// the fetched pages are computed over the same unfiltered set.
				return WarehouseServerActionManager
						.getInstance()
						.getInventoryListResultCountOnlyWithMinQty(null, null);
			}

			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findInventoryListResultOnlyWithMinQty(null, null,
								firstIndex, length);
			}

			public String getHeaderTitle() {
				// Uses the same resource key as the pane title, so the list header matches the
				// search pane's label.
				return WareHouseUtil
						.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.2SearchPartOnHandMinQty");
			}
		};
		return inventoryPartLessThanMinQtyLUI;
	}
}
