/*
 * Builds a home-page pane with a customer ID picker and a ship-via text field, whose search opens
 * a paged list of open sales-order items filtered by both values. Both inputs are trimmed and
 * captured once, so every page and count uses the values shown in the title. The list's quick
 * search filters by the typed customer ID alone and passes an empty ship-via. Header and
 * quick-search titles use the same message key with two placeholders.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

import java.util.Collection;

import javax.swing.JTextField;

public class SalesOrderHomePageOpenByCustomerAndShipViaSearchPane extends HomePageDoubleRowSearchPane {
	public SalesOrderHomePageOpenByCustomerAndShipViaSearchPane() {
		super(SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.CustomerID"),
				SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.ShipVia"),
				new AddressBrowserPickPane(), new JTextField(),
				SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.2SearchOpenSObyIDbyShipVia"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {

		// The trimmed values are final locals, so the anonymous list UI keeps them for later
		// paging calls.
		final String addressId = ((AddressBrowserPickPane) getComponentOne()).getText().trim();
		final String shipVia = ((JTextField) getComponentTwo()).getText().trim();

		SalesOrderItemListUI ui = new SalesOrderItemListUI() {
			@Override
			public int getCountOnQuickSearch(String searchText) throws ServerActionException {
				// Quick search sends an empty ship-via, so it filters on the typed text as the
				// customer ID only. The count and the data methods use the same arguments, so
				// their results agree.
				return SalesServerActionManager.getInstance().getAllOpenSoItemsCountByAddressIdandShipVia(searchText,
						"");
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
					throws ServerActionException {
				return SalesServerActionManager.getInstance().findAllOpenSoItemsByAddressIdandShipVia(searchText, "",
						firstIndex, length);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				// The typed text fills the first placeholder and the second is empty, which
				// matches the arguments passed to the quick-search queries.
				return SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.HeaderTitle",
						new String[] { searchText, "" });
			}

			@Override
			protected String getConfFileName() {
				// The same configuration file name is used by the ship-via list opened from
				// SalesOrderHomePageOpenSearchPane.
				return "SalesOrderOpenByIDAndShipVia.xml";
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getAllOpenSoItemsCountByAddressIdandShipVia(addressId,
						shipVia);
			}

			@Override
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return SalesServerActionManager.getInstance().findAllOpenSoItemsByAddressIdandShipVia(addressId,
						shipVia, firstIndex, length);
			}

		};
		// The title and the header are both filled with the customer ID first and the ship-via
		// second.
		ui.setTitle(SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.Title", new String[] {
				addressId, shipVia }));

		ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDByShipViaSearchPane.HeaderTitle",
				new String[] { addressId, shipVia }));
		return ui;
	}

}
