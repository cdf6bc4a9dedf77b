/*
 * Home-page search box that finds on-loan receivers by on-loan shipper number. The entered text
 * becomes a paged receiver list whose rows and total come from the server's shipper-number
 * queries. The list's quick search runs the same two queries with its own text.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class OnloanReceiverByOnloanShipperHomeSearchPane extends
		HomePageSingleTextFieldSearchPane {
	
	public OnloanReceiverByOnloanShipperHomeSearchPane() {
		super(WareHouseUtil.getString("OnloanReceiverByCustomerIDHomeSearchPane.2SearchOnloanReceiverByOnloanShipper"), true);
	}
	
	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		// Each page request and count reuses the captured input. The server receives firstIndex
		// and length unchanged, so the list's paging decides which slice comes back.
		OnloanReceiverListUI ui = new OnloanReceiverListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverListResultsByLnShipperNumber(input,
								firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverListResultsCountByLnShipperNumber(
								input);
			}
			

			// Quick search keeps the shipper-number query and only replaces the search value, so
			// its results and count are computed the same way as the first search.
			@Override
			public Collection getDataOnQuickSearch(
					String searchText, int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverListResultsByLnShipperNumber(searchText, 
								firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverListResultsCountByLnShipperNumber(searchText);
			}
		};
		return ui;
	}
}
