/*
 * Abstract base for payable lists. Rows are AccountsPayableInfoVO and row actions go through
 * APActionManager. By default, quick search pages through open payables whose AP number matches
 * the typed text. The header title and the AR invoice-by-date info pane are shared defaults.
 * Subclasses supply the main count and page queries and may override any of these defaults.
 */
package bb.gui.acc.ap;

import bb.common.AccountsPayableInfoVO;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARInvoiceByDateListUIInfoPane;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;

import java.util.Collection;

public abstract class APListUI extends AbstractListUI {

	/**
	 * The superclass no-argument constructor runs implicitly here, so quick search keeps that
	 * constructor's default.
	 */
	public APListUI(){

	}

    public APListUI(boolean needQuickSearch) {
        super(needQuickSearch);
    }

    protected AbstractActionManager createActionManager() {
        return new APActionManager(this);
    }
    public String getHeaderTitle() {
        return AccountingUtil.getString("APListUI.HeaderTitle");
    }

    protected Class getVOClass() {
        return AccountsPayableInfoVO.class;
    }

    @Override
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        // Quick search is limited to open payables, and the paging window is passed through
        // unchanged.
        return AccountingServerActionManager.getInstance().findOpenAPsByApNumber(searchText, firstIndex, length);
    }

    @Override
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return AccountingServerActionManager.getInstance().getOpenAPsCountByApNumber(searchText);
    }

    @Override
    public String getQuickSearchTitle(String searchText) {
        // The title is a label, then the typed text, then a full stop; typing "AP10" gives label +
        // "AP10.".
        return AccountingUtil.getString("APListUI.APofAPNumberstart") + searchText + ".";
    }

    @Override
    public ListUIInfoPane getInfoPane() {
        return new ARInvoiceByDateListUIInfoPane();
    }

}
