/*
 * Home-page search box that finds on-loan receivers by customer ID. The entered text becomes a
 * paged receiver list whose rows and total count both come from the server's customer-ID queries.
 * The list's quick search reuses the same two queries with its own search text.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class OnloanReceiverByCustomerIDHomeSearchPane extends
		HomePageSingleTextFieldSearchPane {

	public OnloanReceiverByCustomerIDHomeSearchPane() {
		super(
				WareHouseUtil
						.getString("OnloanReceiverByCustomerIDHomeSearchPane.2SearchOnloanreceiverByCustomerID"),
				true);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input)
			throws ServerActionException {
		// The anonymous list captures input, so every page fetch and count repeats the same
		// customer-ID query. firstIndex and length pass straight through for paging.
		OnloanReceiverListUI ui = new OnloanReceiverListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverListResultsByCustID(input,
								firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverListResultsCountByCustID(input);
			}
			

			// Quick search swaps the typed text in for the original input but keeps the same query
			// pair, so its rows and its count match each other.
			@Override
			public Collection getDataOnQuickSearch(
					String searchText, int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverListResultsByCustID(searchText,
								firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverListResultsCountByCustID(searchText);
			}

		};
		return ui;
	}
}
