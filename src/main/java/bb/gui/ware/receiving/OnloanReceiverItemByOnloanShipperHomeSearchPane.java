/*
 * Home-page search box that lists on-loan receiver items for an on-loan shipper number. The
 * entered number drives a paged item list whose rows and total come from the server's
 * shipper-number item queries. The list's quick search runs the same two queries with its own
 * text.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class OnloanReceiverItemByOnloanShipperHomeSearchPane extends
		HomePageSingleTextFieldSearchPane {
	
	public OnloanReceiverItemByOnloanShipperHomeSearchPane() {
		super(WareHouseUtil.getString("OnloanReceiverItemByOnloanShipperHomeSearchPane.2SearchReceiverItemByOnloanShipper"), true);
	}
	
	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		// Each page fetch passes the captured shipper number together with firstIndex and length.
		// The count uses the same number, so paging and total stay consistent.
		OnloanReceiverItemListUI ui = new OnloanReceiverItemListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverItemListResultsByLnShipperNumber(input, 
								firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverItemListResultsCountByLnShipperNumber(
								input);
			}
			

			// Quick search runs the shipper-number item query again with the newly typed text. Its
			// count comes from the matching count query, so the two stay paired.
			@Override
			public Collection getDataOnQuickSearch(
					String searchText, int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverItemListResultsByLnShipperNumber(searchText, 
								firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverItemListResultsCountByLnShipperNumber(searchText);
			}
		};
		return ui;
	}
	
}
