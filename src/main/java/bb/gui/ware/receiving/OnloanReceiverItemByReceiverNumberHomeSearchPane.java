/*
 * Home-page search box that lists on-loan receiver items for a receiver number. The entered number
 * drives a paged item list whose rows and total come from the server's receiver-number item
 * queries. The list's quick search reuses the same queries with the text typed there.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class OnloanReceiverItemByReceiverNumberHomeSearchPane extends
		HomePageSingleTextFieldSearchPane {
	
	public OnloanReceiverItemByReceiverNumberHomeSearchPane() {
		super(WareHouseUtil.getString("OnloanReceiverItemByReceiverNumberHomeSearchPane.2SearchOnloanReceiverItem"), true);
	}
	
	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		// Both overridden base queries are tied to the captured receiver number. A receiver with
		// no items gives a zero count, assuming the server's count query matches its row query.
		OnloanReceiverItemListUI ui = new OnloanReceiverItemListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverItemListResultsByOnloanReceiverNumber(
								input, firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverItemListResultsCountByOnloanReceiverNumber(
								input);
			}
			

			// The quick-search pair mirrors the main pair with searchText in place of input, so a
			// new number can be searched without reopening the pane.
			@Override
			public Collection getDataOnQuickSearch(
					String searchText, int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
				.findOnloanReceiverItemListResultsByOnloanReceiverNumber(searchText, 
				firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverItemListResultsCountByOnloanReceiverNumber(searchText);
			}

		};
		return ui;
	}
	
}
