/*
 * Opens a paged list of all open sales-order items, whose quick search filters by customer ID and
 * whose header shows the total open amount. Four link buttons on the list each open another view:
 * open items by ship-via, open customers, shortage items, and the monthly backlog. The ship-via
 * and shortage views are anonymous list UIs that pass empty strings for their first four filter
 * arguments. Server errors while building a title are shown to the user, and the title then falls
 * back to empty or to the base text.
 */
package bb.gui.sales.so;

import bb.common.Money;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.manage.SalesBacklogInfoByMonthUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;

public class SalesOrderHomePageOpenSearchPane extends HomePageBaseSearchPane {
	public SalesOrderHomePageOpenSearchPane() {
		super(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.Super"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		SalesOrderOpenDueListUI ui = new SalesOrderOpenDueListUI() {
			public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
				return SalesServerActionManager.getInstance().findAllOpenSoItems(false, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getAllOpenSoItemsCount();
			}

			// Quick search filters open items by the typed customer ID, and its count uses the
			// same filter so paging matches.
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
				// On failure the exception is shown against this list UI and the quick-search
				// title is empty.
				try {
					final Money money = SalesServerActionManager.getInstance().getAllOpenSalesOrdersTotalMoneyValue(
							searchText);
					String title = SalesUtil.getString("SalesOrderHomePageOpenByCustomerIDSearchPane.HeaderTitle",
							searchText);
					if (money != null) {
						title += " \n" + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  "
								+ money.getCurrency();
					}
					return title;
				} catch (ServerActionException e) {
					ClientUtil.showException(this, e);
					return "";
				}
			}

			@Override
			public String getHeaderTitle() {
				String title = SalesUtil.getString("SalesOrderHomePageOpenSearchPane.HeaderTitle");
				try {
					final Money money = SalesServerActionManager.getInstance().getAllOpenSalesOrdersTotalMoneyValue();

					if (money != null) {
						title += " \n" + ClientUtil.getNumberStringWithTwoDigits(money.getValue()) + "  "
								+ money.getCurrency();
					}
				} catch (ServerActionException e) {
					ClientUtil.showException(this, e);
				}
				return title;
			}
		};

		ui.addLinkButton(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.OpenbyShipVia"), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The main query passes empty strings for all five filters, and quick search puts
				// the typed text in the fifth one. For each of the two, the count and the data
				// call use the same arguments.
				SalesOrderItemListUI ui = new SalesOrderItemListUI() {
					public int getCountOnQuickSearch(String searchText) throws ServerActionException {
						return SalesServerActionManager.getInstance().getOpenShipViaSalesOrderItemsCount("", "", "", "",
								searchText);
					}

					public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
							throws ServerActionException {
						return SalesServerActionManager.getInstance().findOpenShipViaSalesOrderItems("", "", "", "",
								searchText, firstIndex, length);
					}

					@Override
					public String getQuickSearchTitle(String searchText) {
						// A closing double quote is added after the search text to finish the
						// quoted phrase in the title.
						return SalesUtil.getString("SalesOrderHomePageOpenSearchPane.AllOpenSObyShipVia") + searchText
								+ "\"";
					}

					@Override
					protected String getConfFileName() {
						return "SalesOrderOpenByIDAndShipVia.xml";
					}

					public int getTotalCount() throws ServerActionException {
						return SalesServerActionManager.getInstance().getOpenShipViaSalesOrderItemsCount("", "", "",
								"", "");
					}

					public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
						return SalesServerActionManager.getInstance().findOpenShipViaSalesOrderItems("", "", "", "", "",
								firstIndex, length);
					}
				};
				ui.setTitle(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.AllOpenSObyShipVia"));
				ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.AllOpenSObyShipVia"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		ui.addLinkButton(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.OpenbyCustomers"),
				new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// The open-customers list is opened in a new tab with the settings from
						// its own constructor.
						AbstractMainUI.getInstance().showTab(new SalesOrderOpenCustomersListUI());
					}
				});

		ui.addLinkButton(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.Shortage"), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SalesOrderOpenDueListUI ui = new SalesOrderOpenDueListUI() {
					{
						// The instance initializer removes the quick-search pane, which is why
						// this list has no quick-search overrides.
						getOperationPane().deleteQuickSearchPane();
					}

					public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
						// The shortage count and rows use the same four empty filters, so paging
						// stays consistent.
						return SalesServerActionManager.getInstance().findOpenShortageSalesOrderItems("", "", "", "",
								firstIndex, length);
					}

					public int getTotalCount() throws ServerActionException {
						return SalesServerActionManager.getInstance().getOpenShortageSalesOrderItemsCount("", "", "",
								"");
					}

					public String getConfFileName() {
						return "SalesOrderOpenShortageConf.xml";
					}
				};
				ui.setTitle(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.SalesOrdersOpenShortage"));
				ui.setHeaderTitle(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.SalesOrdersOpenShortage"));
				AbstractMainUI.getInstance().showTab(ui);
			}
		});

		ui.addLinkButton(SalesUtil.getString("SalesOrderHomePageOpenSearchPane.Backlog"), new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The backlog view is opened through its own setVisible call rather than through
				// showTab like the other links.
				SalesBacklogInfoByMonthUI ui = new SalesBacklogInfoByMonthUI();
				ui.setVisible();
			}
		});

		return ui;
	}

}
