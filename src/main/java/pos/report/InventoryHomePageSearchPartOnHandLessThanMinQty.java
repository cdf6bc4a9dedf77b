/*
 * A home-page search pane that takes a product code and returns an inventory list screen limited
 * to the server's min-quantity queries. The anonymous list overrides count, paging, title and
 * quick search, so every query goes to the warehouse server with the same min-quantity filter and
 * an empty second argument. The count and page calls for each mode take matching arguments, so the
 * paging total agrees with the rows fetched.
 */
package pos.report;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class InventoryHomePageSearchPartOnHandLessThanMinQty extends HomePageSingleTextFieldSearchPane {
	public InventoryHomePageSearchPartOnHandLessThanMinQty() {
		super(WareHouseUtil.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.2SearchPartOnHandMinQtyByProductCode")
				, true);
	}

	@Override
	public ClientUI getSearchResultUI(final String productCode) throws ServerActionException {
		PosInventoryListUI ui = new PosInventoryListUI() {
			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getInventoryListResultCountOnlyWithMinQty(productCode, "");
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findInventoryListResultOnlyWithMinQty(productCode, "", firstIndex, length);
			}
			@Override
			public String getHeaderTitle() {
				// A blank code falls back to the generic search label; otherwise the code is
				// formatted into the title.
				if (productCode == null || "".equals(productCode)) {
					return WareHouseUtil.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.2SearchPartOnHandMinQtyByProductCode");
				}
				return WareHouseUtil.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.Title", productCode);
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findInventoryListResultOnlyWithMinQty(searchText, "", firstIndex, maxLength);
			}

			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getInventoryListResultCountOnlyWithMinQty(searchText, "");
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				if (searchText == null || "".equals(searchText)) {
					return WareHouseUtil.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.2SearchPartOnHandMinQtyByProductCode");
				}
				return WareHouseUtil.getString("InventoryHomePageSearchPartOnHandLessThanMinQty.Title", searchText);
			}
		};
		// Sorting is applied to rows already loaded rather than requested from the server.
		ui.getTable().setLocalSortable(true);
		return ui;
	}
}
