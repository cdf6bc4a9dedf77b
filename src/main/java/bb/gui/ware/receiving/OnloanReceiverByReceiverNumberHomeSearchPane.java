/*
 * Home-page search box that looks up on-loan receivers by receiver number. The entered number
 * drives a paged receiver list whose rows and total both come from the server's receiver-number
 * queries. The list's quick search repeats the same queries with whatever text is typed there.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class OnloanReceiverByReceiverNumberHomeSearchPane extends
		HomePageSingleTextFieldSearchPane {
	
	public OnloanReceiverByReceiverNumberHomeSearchPane() {
		super(WareHouseUtil.getString("OnloanReceiverByReceiverNumberHomeSearchPane.2SearchOnloanReceiver"), true);
	}
	
	@Override
	protected ClientUI getSearchResultUI(final String input)
	throws ServerActionException {
		// The captured input feeds both the page query and the count, which keeps the list's total
		// in step with the rows it pages through.
		OnloanReceiverListUI ui = new OnloanReceiverListUI() {

			@Override
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.findOnloanReceiverListResultsByOnloanReceiverNumber(
								input, firstIndex, length);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverListResultsCountByOnloanReceiverNumber(
								input);
			}
			

			// The quick search calls the same receiver-number query with searchText in place of
			// the original input, so refining the search stays within the same kind of lookup.
			@Override
			public Collection getDataOnQuickSearch(
					String searchText, int firstIndex, int length)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
				.findOnloanReceiverListResultsByOnloanReceiverNumber(searchText, 
				firstIndex, length);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)
					throws ServerActionException {
				return WarehouseServerActionManager.getInstance()
						.getOnloanReceiverListResultsCountByOnloanReceiverNumber(searchText);
			}

		};
		return ui;
	}
	
}
