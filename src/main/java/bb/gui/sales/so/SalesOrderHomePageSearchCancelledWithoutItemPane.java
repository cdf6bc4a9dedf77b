/*
 * Lists the sales orders that the server reports as having no items, with no search input. It uses
 * a SalesOrderListUI whose count and page queries take no filter at all.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class SalesOrderHomePageSearchCancelledWithoutItemPane extends HomePageBaseSearchPane {
	public SalesOrderHomePageSearchCancelledWithoutItemPane() {
		super(SalesUtil.getString("SalesOrderHomePage.AllCancelledSOwithoutItem"));
	}

	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {

		SalesOrderListUI ui = new SalesOrderListUI(false) {

			@Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				// Only paging arguments are sent, so the server alone decides which orders
				// qualify. The count query below must pick the same set for page navigation to
				// stop at the right place.
				return SalesServerActionManager.getInstance().findSalesOrdersWithoutItem(firstIndex, maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getSalesOrdersWithoutItemCount();
			}

			@Override
			public String getHeaderTitle() {
				return SalesUtil.getString("SalesOrderHomePageAllCancelledSOwithoutItemPane.title");
			}

		};
		return ui;
	}

}
