/*
 * Opens a paged list of cancelled quote items from a home-page entry that has no input fields. The
 * anonymous QuoteItemListUI fetches the count and the pages from the server, drops its
 * quick-search pane, and installs a filter that strikes through cancelled rows in its table.
 */
package bb.gui.sales.quote;

import bb.common.QuoteItemListResult;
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

public class QuoteHomePageSearchCancelledPane extends HomePageBaseSearchPane {

    public QuoteHomePageSearchCancelledPane() {
        super(SalesUtil.getString("QuoteHomePageSearchCancelledPane.2SearchCancelledQuoteItems")); //$NON-NLS-1$
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        QuoteItemListUI ui = new QuoteItemListUI() {
            {
                // Runs at construction; this list has no search criteria of its own.
                getOperationPane().deleteQuickSearchPane();
            }

            @Override
            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
                return SalesServerActionManager.getInstance().findCancelledQuoteItem(firstIndex, maxLength);
            }

            @Override
            public int getTotalCount() throws ServerActionException {
                return SalesServerActionManager.getInstance().getCancelledQuoteItemCount();
            }

            public String getHeaderTitle() {
                return SalesUtil.getString("QuoteHomePageSearchCancelledPane.2SearchCancelledQuoteItems"); //$NON-NLS-1$
            }


            public TTable createTable() {
                TTable table = super.createTable();
                // Returns true only for a QuoteItemListResult whose status equals "CANCELLED"
                // ignoring case. Any other object or status, including null, is not struck
                // through.
                StrikethroughFilter filter = new StrikethroughFilter() {

                    @Override
                    public boolean needStrikethrough(Object obj) {
                        if (obj instanceof QuoteItemListResult) {
                            QuoteItemListResult result = (QuoteItemListResult) obj;
                            if (result != null && "CANCELLED".equalsIgnoreCase(result.getStatus())) {
                                return true;
                            }
                        }
                        return false;
                    }
                };
                // The filter is attached only when the table is a BaseListTable or a
                // HyperElementTable. Any other TTable is returned without strikethrough.
                if (table instanceof BaseListTable) {
                    BaseListTable bTable = (BaseListTable) table;
                    bTable.setStrikethroughFilter(filter);
                    return bTable;
                }
                if (table instanceof HyperElementTable) {
                    HyperElementTable hTable = (HyperElementTable) table;
                    hTable.setStrikethroughFilter(filter);
                    return hTable;
                }

                return table;
            }
        };
        return ui;
    }
}
