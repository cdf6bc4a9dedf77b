/*
 * Builds a home-page search pane with one text field, whose input lists the open sales-order items
 * for that customer ID, with paging. Quick search inside the list runs the same server queries
 * with the typed text in place of the input. Both header titles are the localized title with the
 * customer's total open amount added on a new line when the server returns one. The same title
 * code appears twice: once for the quick-search title and once for the header set here.
 */
package bb.gui.sales.so;

import bb.common.Money;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class SalesOrderHomePageOpenByCustomerIDSearchPane extends HomePageSingleTextFieldSearchPane {
	public SalesOrderHomePageOpenByCustomerIDSearchPane() {
		super(SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDSearchPane.Super"), true);
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		SalesOrderItemListUI ui = new SalesOrderItemListUI() {
			protected String getConfFileName() {
				return "SalesOrderOpenByID.xml";
			}

			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				// queryFromServer and getTotalCount both filter by the same input, so the row
				// count matches the pages the server returns.
				return SalesServerActionManager.getInstance().findAllOpenSoItemsByAddressId(input, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getAllOpenSoItemsCountByAddressId(input);
			}

			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
					throws ServerActionException {
				return SalesServerActionManager.getInstance()
						.findAllOpenSoItemsByAddressId(searchText, firstIndex, length);
			}

			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				return SalesServerActionManager.getInstance().getAllOpenSoItemsCountByAddressId(searchText);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				// A server failure here is printed and gives an empty title, while the same
				// failure when the header is built below is thrown to the caller.
				try {
					final Money money = SalesServerActionManager.getInstance().getAllOpenSalesOrdersTotalMoneyValue(
							searchText);
					String title = SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDSearchPane.HeaderTitle",
							searchText);
					// With no Money returned, the title has no amount line. Otherwise it gets a
					// new line with the amount at two decimal places, two spaces, and the
					// currency.
					if (money != null) {
						title += "\n" + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  "
								+ money.getCurrency();
					}
					return title;
				} catch (ServerActionException e) {
					e.printStackTrace();
					return "";
				}
			}
		};
		ui.setTitle(SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDSearchPane.Title"));

		// This call runs before the UI is returned, so a server failure stops the pane from
		// opening.
		Money money = SalesServerActionManager.getInstance().getAllOpenSalesOrdersTotalMoneyValue(input);
		String title = SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDSearchPane.HeaderTitle", input);
		if (money != null) {
			title += "\n" + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  " + money.getCurrency();
		}
		ui.setHeaderTitle(title);

		return ui;
	}
}
