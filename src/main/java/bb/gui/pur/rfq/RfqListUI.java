/*
 * Base for RFQ list screens built on AbstractListUI. It fixes the row type to
 * RequestForQuoteListResult, supplies an RfqActionManager, a header title and a quick search by
 * RFQ number, and makes the result table strike through cancelled RFQs. Concrete subclasses supply
 * the rest of the screen. The mrfq flag set at construction records which kind of list this is and
 * is read back through isMrfq.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteListResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;

import java.util.Collection;

import twaver.table.TTable;

/**
 * This class for all the RFQ List UI
 * 
 *  
 */
public abstract class RfqListUI extends AbstractListUI {
    // true means mrfq list UI, false means common rfq list UI
    private boolean mrfq = false;

    /**
     * Constructor
     */
    public RfqListUI(boolean mfrq) {
        // The constructor parameter is spelled mfrq, and it becomes the value isMrfq returns.
        this.mrfq = mfrq;
    }

    /**
     * @see bb.gui.base.AbstractListUI#createActionManager()
     */
    protected AbstractActionManager createActionManager() {
        // Each call creates a new action manager bound to this screen.
        return new RfqActionManager(this);
    }

    /**
     * @see bb.gui.base.AbstractListUI#getHeaderTitle()
     */
    public String getHeaderTitle() {
        return PurchasingUtil.getString("RfqListUI.ReturnText");

    }

    /**
     * @see bb.gui.base.AbstractListUI#getVOClass()
     */
    protected Class getVOClass() {
        return RequestForQuoteListResult.class;
    }

    /**
     * Creates the result table, with cancelled RFQs shown struck through.
     * 
     * @return the result table
     * 
     * @see bb.gui.base.AbstractListUI#createTable()
     */
    public TTable createTable() {
        // The parent's table is kept as it is, and only a strikethrough filter is attached to it.
        TTable table = super.createTable();
        StrikethroughFilter filter = new StrikethroughFilter() {
            @Override
            public boolean needStrikethrough(Object obj) {
                if (obj instanceof RequestForQuoteListResult) {
                    RequestForQuoteListResult result = (RequestForQuoteListResult) obj;
                    // This is an exact, case-sensitive match on the status string, unlike the
                    // case-insensitive check in the item table.
                    if (result.getStatus().equals("CANCELLED")) {
                        return true;
                    }
                }
                return false;
            }
        };

        // Only BaseListTable and HyperElementTable accept the filter, and BaseListTable is checked
        // first. Any other table type is returned without strikethrough.
        if (table instanceof BaseListTable) {
            BaseListTable baseListTable = (BaseListTable) table;
            baseListTable.setStrikethroughFilter(filter);
            return baseListTable;
        } else if (table instanceof HyperElementTable) {
            HyperElementTable hyperElementTable = (HyperElementTable) table;
            hyperElementTable.setStrikethroughFilter(filter);
            return hyperElementTable;
        } else {
            return table;
        }

    }

    /**
     * @see bb.gui.base.AbstractListUI#getDataOnQuickSearch(java.lang.String,
     *      int, int)
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex,
            int length) throws ServerActionException {
        // firstIndex and length are passed through, so the server returns one page of RFQs that
        // match searchText by RFQ number.
        return PurchasingServerActionManager
                .getInstance()
                .findRequestForQuoteListResultsByRfqNumber(searchText,
                        firstIndex, length);
    }

    /**
     * @see bb.gui.base.AbstractListUI#getCountOnQuickSearch(java.lang.String)
     */
    public int getCountOnQuickSearch(String searchText)
            throws ServerActionException {
        // Counts with the same search text, so paging over the quick-search results lines up with
        // getDataOnQuickSearch.
        return PurchasingServerActionManager.getInstance()
                .getRequestForQuoteListResultsCountByRfqNumber(searchText);
    }

    /**
     * @see bb.gui.base.AbstractListUI#getQuickSearchTitle(java.lang.String)
     */
    public String getQuickSearchTitle(String searchText) {
        // For example, searchText 'R100' yields the localized prefix, a space, then R100.
        return PurchasingUtil
                .getString("RfqListUI.RFQwhoseRFQnumbersstartwith")
                + " "
                + searchText;
    }

    /**
     * @return the mrfq
     */
    public boolean isMrfq() {
        return mrfq;
    }

}
