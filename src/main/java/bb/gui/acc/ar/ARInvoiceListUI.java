/*
 * Lists AR invoices by supplying the hooks that AbstractListUI calls. These cover the action
 * manager, the row value class, quick search by invoice number limited to the "OPEN" status, fonts
 * for printed output, and an info pane built from ARPastDueListUIInfoPane. Concrete list screens
 * extend this class.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableInfoVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.print.PrintConstant;
import bb.gui.server.AccountingServerActionManager;

import com.lowagie.text.Font;

import java.util.Collection;

/**
 * List UI for AR Invoice
 */
public abstract class ARInvoiceListUI extends AbstractListUI {
    /**
     * Default constructor
     */
    public ARInvoiceListUI() {}

    /**
     * Constructor with initialization
     * @param needQuickSearch boolean
     */
    public ARInvoiceListUI(boolean needQuickSearch) {
        super(false);
    }

    @Override
    protected AbstractActionManager createActionManager() {
        return new ARInvoiceActionManager(this);
    }

    @Override
    public String getHeaderTitle() {
        return AccountingUtil.getString("ARInvoiceListUI.HeaderTitle");
    }

    @Override
    protected Class getVOClass() {
        return AccountsReceivableInfoVO.class;
    }

    @Override
    public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws ServerActionException {
        // firstIndex and length page the results. The count method below uses the same search text
        // and status so that the page total matches the rows returned.
        return AccountingServerActionManager.getInstance().findARsByInvoiceNumber(searchText, "OPEN", firstIndex, length);
    }

    @Override
    public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return AccountingServerActionManager.getInstance().getARsCountByInvoiceNumber(searchText, "OPEN");
    }

    @Override
    public String getQuickSearchTitle(String searchText) {
        // The title is the localized prefix followed by a space, the search text and a period.
        return AccountingUtil.getString("ARInvoiceListUI.ARofinvoiceNumberstart") + " " + searchText + ".";
    }

    @Override
    public String getQuickSearchText() {
        // The default quick-search text is built by ClientUtil from the prefix "I" combined with
        // the year.
        return ClientUtil.getSearchPrefixWithYear("I");
    }

    @Override
    public Font getValueFont() {
        return PrintConstant.VALUE_FONT_8;
    }

    @Override
    public Font getColunmFont() {
        return PrintConstant.TITLE_FONT_8;
    }

    @Override
    protected boolean hasInfoPane() {
        return true;
    }

    @Override
    public ListUIInfoPane getInfoPane() {
        return new ARPastDueListUIInfoPane();
    }
}
