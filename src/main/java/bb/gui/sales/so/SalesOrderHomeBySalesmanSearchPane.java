/*
 * Home page search pane with one text field that finds sales order items by salesman.
 * getSearchResultUI returns an item list subclass whose paging and count queries use the entered
 * text. Its quick search runs the same salesman queries with new search text instead. The title is
 * fixed and the header shows the entered salesman.
 */
package bb.gui.sales.so;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

@SuppressWarnings("serial")
public class SalesOrderHomeBySalesmanSearchPane extends HomePageSingleTextFieldSearchPane {

	public SalesOrderHomeBySalesmanSearchPane() {
		super(SalesUtil.getString("SalesOrderHomeBySalesmanSearchPane.2SearchbySalesman"), true);
	}

	@Override
	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {

		// input is final so the anonymous list can capture it for its normal paging and count
		// calls.
		SalesOrderItemListUI ui = new SalesOrderItemListUI() {
			@Override
			protected String getConfFileName() {
				return "SalesOrderBySalesman.xml";
			}

			@Override
			public Collection queryFromServer(int index, int pagesize)	throws ServerActionException {
				return SalesServerActionManager.getInstance().findSalesOrderItemsBySalesman(input, index, pagesize);
			}

			@Override
			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getSalesOrderItemsCountBySalesman(input);
			}

			@Override
			public Collection getDataOnQuickSearch(String searchText, int index, int pagesize) throws ServerActionException {
				// Quick search replaces the original salesman input with searchText rather than
				// filtering within that salesman's items.
				return SalesServerActionManager.getInstance().findSalesOrderItemsBySalesman(searchText, index, pagesize);
			}

			@Override
			public int getCountOnQuickSearch(String searchText)	throws ServerActionException {
				return SalesServerActionManager.getInstance().getSalesOrderItemsCountBySalesman(searchText);
			}

			@Override
			public String getQuickSearchTitle(String searchText) {
				return SalesUtil.getString("SalesOrderHomeBySalesmanSearchPane.HeaderTitle", searchText);
			}

		};

		ui.setTitle(SalesUtil.getString("SalesOrderHomeBySalesmanSearchPane.Title"));
		// The header shows the original input. Quick search titles are built from the new text by
		// getQuickSearchTitle.
		ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomeBySalesmanSearchPane.HeaderTitle", input));
		return ui;
	}
}
