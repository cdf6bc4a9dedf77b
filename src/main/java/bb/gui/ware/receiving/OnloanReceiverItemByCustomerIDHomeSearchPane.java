/*
 * Home-page search box that lists on-loan receiver items, not whole receivers, for a customer ID.
 * The entered text drives a paged item list whose rows and total come from the server's
 * customer-ID item queries. The list's quick search reuses those queries with its own text.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class OnloanReceiverItemByCustomerIDHomeSearchPane extends
		HomePageSingleTextFieldSearchPane {
	
	public OnloanReceiverItemByCustomerIDHomeSearchPane() {
		super(WareHouseUtil.getString("OnloanReceiverItemByCustomerIDHomeSearchPane.2SearchReceiverItemByCustomerID"), true);
	}
	
	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException 
	{
		// An item list is built instead of a receiver list. Its page and count calls both use the
		// captured input, so the total reflects exactly the rows the pages can reach.
		OnloanReceiverItemListUI ui = new OnloanReceiverItemListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverItemListResultsByCustID(input,
								firstIndex, length);
			}
			

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverItemListResultsCountByCustID(input);
			}
			

			// Quick search replaces only the customer ID being searched and keeps the item query,
			// so the result rows keep the same item columns.
			@Override
			public Collection getDataOnQuickSearch(
					String searchText, int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverItemListResultsByCustID(searchText,
								firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverItemListResultsCountByCustID(searchText);
			}

		};
		return ui;
	}
}
