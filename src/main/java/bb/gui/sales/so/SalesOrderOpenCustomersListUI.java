/*
 * Lists open sales-order totals per customer in pages, with SalesOrderItemCustomerTotalResult as
 * the row type. queryFromServer and getTotalCount both pass the same empty customer id, so the
 * page contents and the total count come from the same server filter. createTable makes column 2 a
 * hyperlink. Clicking it opens a new tab listing the open sales-order items of the clicked row's
 * customer.
 */
package bb.gui.sales.so;

import bb.common.SalesOrderItemCustomerTotalResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

public class SalesOrderOpenCustomersListUI extends AbstractListUI {

	public SalesOrderOpenCustomersListUI() {

		setTitle(SalesUtil
				.getString("SalesOrderOpenCustomersListUI.TotalOpenSalesOrdersbyCustomer"));
		setHeaderTitle(SalesUtil
				.getString("SalesOrderOpenCustomersListUI.TotalOpenSalesOrdersbyCustomer"));

	}

	/**
	 * The paging arguments are forwarded unchanged. Paging stays consistent only while this filter
	 * matches the one in getTotalCount.
	 */
	public Collection queryFromServer(int startRecordPosition, int numRecords)
			throws ServerActionException {
		return SalesServerActionManager.getInstance()
				.findOpenSalesOrderItemCustomerTotalResultsByCustomerId("",
						startRecordPosition, numRecords);
	}

	public int getTotalCount() throws ServerActionException {
		return SalesServerActionManager.getInstance()
				.getOpenSalesOrderItemCustomerTotalResultsByCustomerId("");
	}

	protected Class getVOClass() {
		return SalesOrderItemCustomerTotalResult.class;
	}

	public TTable createTable() {
		// The cast assumes the base class builds a BaseListTable; any other table type would throw
		// ClassCastException.
		final BaseListTable table = (BaseListTable) super.createTable();

		// The row's result object is read from the last cell of the first selected row, so the
		// clicked row is selected first.
		table.setHyperAction(2, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				table.setRowSelectionInterval(row, row);
				// The first selected row is a Vector of cell values. The row's result object sits
				// in its last element, which the next statement reads.
				final Vector currentRow = (Vector) table.getTableModel()
						.getSelectedRows().get(0);

				final SalesOrderItemCustomerTotalResult item = (SalesOrderItemCustomerTotalResult) currentRow
						.get(currentRow.size() - 1);
				// Normal paging in this anonymous list is fixed to the clicked customer's id. The
				// quick-search overrides instead use the typed key as the address id, so a quick
				// search is not limited to that customer.
				SalesOrderItemListUI ui = new SalesOrderItemListUI() {
					public Collection queryFromServer(int firstIndex,
							int numRecords) throws ServerActionException {
						return SalesServerActionManager.getInstance()
								.findAllOpenSoItemsByAddressId(
										item.getCustomerId(), firstIndex,
										numRecords);
					}

					public int getTotalCount() throws ServerActionException {
						return SalesServerActionManager.getInstance()
								.getAllOpenSoItemsCountByAddressId(
										item.getCustomerId());
					}

					public Collection getDataOnQuickSearch(String key,
							int firstIndex, int numRecords)
							throws ServerActionException {
						return SalesServerActionManager.getInstance()
								.findAllOpenSoItemsByAddressId(key, firstIndex,
										numRecords);
					}

					public int getCountOnQuickSearch(String key)
							throws ServerActionException {
						return SalesServerActionManager.getInstance()
								.getAllOpenSoItemsCountByAddressId(key);
					}

					// The typed search key is filled into the header text.
					public String getQuickSearchTitle(String key) {
						return SalesUtil
								.getString(
										"SalesOrderHomePageOpenByCustomerIDSearchPane.HeaderTitle",
										key);
					}

				};

				ui
						.setTitle(SalesUtil
								.getString("SalesOrderHomePageOpenByCustomerIDSearchPane.Title"));
				// The header uses the clicked cell's text rather than the customer id. A null cell
				// value would throw NullPointerException here.
				ui
						.setHeaderTitle(SalesUtil
								.getString(
										"SalesOrderHomePageOpenByCustomerIDSearchPane.HeaderTitle",
										value.toString()));
				// The new list opens as a tab in the application's main window.
				AbstractMainUI.getInstance().showTab(ui);

			}
		});

		return table;
	}

}
