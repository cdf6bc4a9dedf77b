/*
 * Shows every cancelled sales order item as a paged list, with no user input, and turns off the
 * info pane. The list is configured from SalesOrderByDate.xml. The count and page queries pass
 * identical filters: an empty string in the third argument, CANCELLED in the seventh, false in the
 * eighteenth and null elsewhere. This keeps paging consistent with the total.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class SalesOrderHomePageSearchCancelledPane extends HomePageBaseSearchPane {
	public SalesOrderHomePageSearchCancelledPane() {
		super(SalesUtil.getString("SalesOrderHomePage.AllCancelledSOItems"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {

		SalesOrderItemListUI ui = new SalesOrderItemListUI(false) {
			@Override
			protected String getConfFileName(){
				return "SalesOrderByDate.xml";
			}

			@Override
			protected boolean hasInfoPane() {
				return false;
			}

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// If any filter argument here changes, the same change must be made in
				// getTotalCount, or the page count will not match the rows returned.
				return SalesServerActionManager.getInstance().findSalesOrderItemsByDate(null, null, "", null, null, null, "CANCELLED",
						null, null, null, null, null, null, null, null, null, null, false, null, null, firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getSalesOrderItemsCountByDate(null, null, "", null, null, null, "CANCELLED", null, null, null, null,
						null, null, null, null, null, null, false, null, null);
			}

			@Override
			public String getHeaderTitle() {
				return SalesUtil.getString("SalesOrderHomePageAllCancelledSOItemsPane.title");
			}

		};
		return ui;
	}

}
