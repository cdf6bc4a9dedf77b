/*
 * Abstract debit-memo list screen whose quick search pages through open payables by number, using
 * a first index and a length.
 */
package bb.gui.acc.dm;

import bb.common.AccountsPayableInfoVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceByDateListUIInfoPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

/**
 * List UI for debit memo
 */

public abstract class DMListUI extends AbstractListUI {



    protected AbstractActionManager createActionManager() {
        return new DMActionManager(this);
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("DMListUI.DebitMemo");
    }

    /**
     * Rows of this list are treated as AccountsPayableInfoVO.
     */
    protected Class getVOClass() {
        return AccountsPayableInfoVO.class;
    }

    /**
     * firstIndex and length choose one page of results; getCountOnQuickSearch returns the total
     * for the same search text.
     */
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        return AccountingServerActionManager.getInstance().findOpenAPsByApNumber(searchText, firstIndex, length);
    }

    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return AccountingServerActionManager.getInstance().getOpenAPsCountByApNumber(searchText);
    }

    public String getQuickSearchTitle(String searchText) {
        // For example, search text DM1 gives the localized prefix followed directly by DM1 and
        // then a period.
        return AccountingUtil.getString("APListUI.APofAPNumberstart") + searchText + ".";
    }

    public ListUIInfoPane getInfoPane() {
        // A new info pane, the AR by-date one, is built on every call.
        return new ARInvoiceByDateListUIInfoPane();
    }
}
