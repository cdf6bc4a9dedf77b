/*
 * Builds the receiving search for RMA items by sales-order number. The submitted text drives a
 * paged list from WarehouseServerActionManager. The same manager methods also serve the list's
 * quick search, but they receive the quick-search text instead of the original input.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingHomeSearchRmaBySOPane extends HomePageSingleTextFieldSearchPane {
	public ReceivingHomeSearchRmaBySOPane() {
		super(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.2SearchRMAReciverbySO"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("S"));
	} 
	
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		RmaReceivingBySOItemListUI ui = new RmaReceivingBySOItemListUI() {

			// Page and count queries both filter by the captured input, so the total agrees with
			// the pages shown.
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findRMAReceiverItemListResultsBySONumber(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getRMAReceiverItemListResultsCountBySONumber(input);
			}
			
			// Quick search reuses the same two server calls with searchText, so the original input
			// plays no part here.
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int maxLength) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findRMAReceiverItemListResultsBySONumber(searchText, firstIndex, maxLength);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getRMAReceiverItemListResultsCountBySONumber(searchText);
			}

			public String getHeaderTitle() {
				// For input "S100" the header is the resource text followed by S100'. which is the
				// same text later passed to setHeaderTitle.
				return WareHouseUtil.getString("ReceivingHomeSearchRmaPane.RMAwhosenumbersstartwith") + input + "'.";
			}

			public String getQuickSearchTitle(String searchText) {
				return WareHouseUtil.getString("ReceivingHomeSearchRmaPane.RMAwhosenumbersstartwith") + searchText + "'.";
			}
		};
		ui.setTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));
		ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomeSearchRmaPane.RMAwhosenumbersstartwith") + input + "'.");
		return ui;
	}
}
