/*
 * Pane with no input fields that lists cancelled RMA items. The anonymous RmaItemListUI drops its
 * quick search, reuses the by-date column file and pages through the server's cancelled-item
 * query. It also adds a row filter to the table so that rows whose status is CANCELLED are drawn
 * with strike-through.
 */
package bb.gui.sales.rma;

import bb.common.RMAItemListResult;
import bb.gui.ServerActionException;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.base.StrikethroughFilter;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

import twaver.table.TTable;

public class RmaHomePageSearchCancelledPane extends HomePageBaseSearchPane {

	public RmaHomePageSearchCancelledPane() {
		super(SalesUtil.getString("RmaHomePageSearchCancelledPane.2SearchCancelledRmaItems")); //NOI18N
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
        RmaItemListUI ui = new RmaItemListUI() {
			{
				// Runs during list construction; this list has no filter text to search with.
				getOperationPane().deleteQuickSearchPane();
			}

			@Override
			protected String getConfFileName() {
				// Shares the column layout defined for the by-date RMA item list.
				return "RmaByDate.xml"; //NOI18N
			}

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return SalesServerActionManager.getInstance().findCancelledRmaItems(firstIndex, maxLength);
			}

			public int getTotalCount() throws ServerActionException {
				return SalesServerActionManager.getInstance().getCancelledRmaItemsCount();
			}

            @Override
            public String getHeaderTitle() {
                return SalesUtil.getString("RmaHomePageSearchCancelledPane.2SearchCancelledRmaItems"); //NOI18N
            }

            @Override
			public TTable createTable() {
				TTable table = super.createTable();
				StrikethroughFilter filter = new StrikethroughFilter() {
					public boolean needStrikethrough(Object obj) {
						// Rows that are not RMAItemListResult are never struck through.
						if (obj instanceof RMAItemListResult) {
							RMAItemListResult result = (RMAItemListResult) obj;
							// The status comparison ignores case, so "cancelled" also matches.
							if (result != null && "CANCELLED".equalsIgnoreCase(result.getStatus())) { //NOI18N
								return true;
							}
						}
						return false;
					}
				};
				// Only BaseListTable and HyperElementTable get the filter. Any other table type is
				// returned unchanged, without strike-through.
				if (table instanceof BaseListTable) {
					BaseListTable bTable = (BaseListTable) table;
					bTable.setStrikethroughFilter(filter);
					return bTable;
				} else if (table instanceof HyperElementTable) {
					HyperElementTable hTable = (HyperElementTable) table;
					hTable.setStrikethroughFilter(filter);
					return hTable;
				} else {
					return table;
				}
			}
		};
		return ui;
	}
}
