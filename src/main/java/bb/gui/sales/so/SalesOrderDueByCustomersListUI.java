/*
 * Lists due sales order item totals grouped by customer, paged from the sales server action
 * manager. The main list asks for customer id "" and quick search passes the typed text to the
 * same query methods. Each data query is paired with a count query that gets the same argument.
 * Clicking the hyperlink in column 2 opens a new tab of past-due items for that row's customer.
 * That tab carries a link button that opens a fresh copy of this list.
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

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Vector;

import twaver.table.TTable;

@SuppressWarnings("serial")
public class SalesOrderDueByCustomersListUI extends AbstractListUI  {

	public SalesOrderDueByCustomersListUI() {
		super();
		this.setTitle(SalesUtil.getString("SalesOrderDueByCustomersListUI.total"));
		this.setHeaderTitle(SalesUtil.getString("SalesOrderDueByCustomersListUI.total"));
	}

	@Override
	protected Class getVOClass() {
		return SalesOrderItemCustomerTotalResult.class;
	}
	
	@Override
	public TTable createTable() {
		final BaseListTable table = (BaseListTable) super.createTable();
		// Only column index 2 gets the hyperlink. The handler ignores the clicked value and reads
		// the whole selected row instead.
		table.setHyperAction(2, new HyperLinkAction() {

			@Override
			public void hyperLinkClicked(int row, int col, Object value) {
				// Selects only the clicked row, then reads it back as the first selected row.
				table.setRowSelectionInterval(row, row);
				Vector currentRow = (Vector) table.getTableModel().getSelectedRows().get(0);
				// The last element of the row vector is taken as the row's result object. If that
				// element has another type, the cast throws ClassCastException.
				final SalesOrderItemCustomerTotalResult item = (SalesOrderItemCustomerTotalResult) currentRow.get(currentRow.size()-1);
				
				// The anonymous item list captures the final item, so its normal paging always
				// queries the clicked customer's id.
				SalesOrderItemListUI ui = new SalesOrderItemListUI() {

					@Override
					protected String getConfFileName() {
						return "SalesOrderPastDueByID.xml";
					}

					@Override
					public Collection queryFromServer(int index, int pagesize)throws ServerActionException {
						return SalesServerActionManager.getInstance().findAllPastDueSoItemsByAddressId(item.getCustomerId(), index, pagesize);
					}

					@Override
					public int getTotalCount() throws ServerActionException {
						return SalesServerActionManager.getInstance().getAllPastDueSoItemsCountByAddressId(item.getCustomerId());
					}
					
					@Override
					public Collection getDataOnQuickSearch(String searchText, int index, int pagesize) throws ServerActionException {
						// Quick search here passes the search text as the address id. It replaces
						// the clicked customer rather than narrowing within that customer's items.
						return SalesServerActionManager.getInstance().findAllPastDueSoItemsByAddressId(searchText, index, pagesize);
					}

					@Override
					public int getCountOnQuickSearch(String searchText)	throws ServerActionException {
						return SalesServerActionManager.getInstance().getAllPastDueSoItemsCountByAddressId(searchText);
					}

					@Override
					public String getQuickSearchTitle(String searchText) {
						return SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.HeaderTitle", searchText);
					}
				
				};
				
				// The button builds a new instance of this list and shows it in its own tab,
				// instead of switching back to an existing one.
				ui.addLinkButton(SalesUtil.getString("SalesOrderDueByCustomersListUI.SODuebyCustomers"), new ActionListener() {

					@Override
					public void actionPerformed(ActionEvent e) {
						SalesOrderDueByCustomersListUI ui = new SalesOrderDueByCustomersListUI();
						AbstractMainUI.getInstance().showTab(ui);
					}
				});
				
				ui.setTitle(SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.Title"));
				// The header shows the clicked customer id, while quick search titles show the
				// typed text instead.
				ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageDueByCustomerIDSearchPane.HeaderTitle", item.getCustomerId()));
				AbstractMainUI.getInstance().showTab(ui);
			}

		});
		return table;
	}

	@Override
	public Collection queryFromServer(int index, int pagesize) throws ServerActionException {
		// An empty customer id string asks for the unfiltered list. getTotalCount passes the same
		// "" so the count matches these pages.
		return SalesServerActionManager.getInstance().findDueSalesOrderItemCustomerTotalResultsByCustomerId("", index, pagesize);
	}

	@Override
	public int getTotalCount() throws ServerActionException {
		return SalesServerActionManager.getInstance().getDueSalesOrderItemCustomerTotalResultsByCustomerId("");
	}
	
	@Override
	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return SalesServerActionManager.getInstance().getDueSalesOrderItemCustomerTotalResultsByCustomerId(searchText);
	}

	@Override
	public Collection getDataOnQuickSearch(String searchText, int index, int pagesize) throws ServerActionException {
		return SalesServerActionManager.getInstance().findDueSalesOrderItemCustomerTotalResultsByCustomerId(searchText, index, pagesize);
	}

	@Override
	public String getQuickSearchTitle(String searchText) {
		return SalesUtil.getString("SalesOrderDueByCustomersListUI.total") + " " + searchText;
	}

}
