/*
 * Builds the receiving search for work orders. The constructor pre-fills a prefix built from "W".
 * getSearchResultUI returns a paged list of open work orders from WorkOrderServerActionManager.
 * The list's normal queries filter by the submitted text, while its quick search sends the
 * quick-search text to the same two server methods.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class ReceivingHomeSearchWOPane extends HomePageSingleTextFieldSearchPane {
	public ReceivingHomeSearchWOPane() {
		super(WareHouseUtil.getString("ReceivingHomePage.2SearchWO"), true);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("W"));
	} 
	
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		WorkOrderReceivingListUI ui = new WorkOrderReceivingListUI() {

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// Rows and the count below use the captured input, keeping the total consistent
				// with the paged results.
				return WorkOrderServerActionManager.getInstance().findOpenWorkOrderListResults(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().getOpenWorkOrderListResultsCount(input);
			}

			// This is the same server call as the main query, so quick search filters open work
			// orders by searchText in place of input.
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().findOpenWorkOrderListResults(searchText, firstIndex, length);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return WorkOrderServerActionManager.getInstance().getOpenWorkOrderListResultsCount(searchText);
			}

			// The title stays fixed whatever searchText is, unlike the RMA-by-sales-order pane,
			// which appends the text.
			public String getQuickSearchTitle(String searchText) {
				return WareHouseUtil.getString("ReceivingHomePage.ReceivingWorkOrders");
			}
		};
		ui.setTitle(WareHouseUtil.getString("ReceivingHomePage.ReceivingWorkOrders"));
		ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomePage.ReceivingWorkOrders"));
		return ui;
	}
}
