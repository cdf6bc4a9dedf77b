/*
 * Abstract per-invoice AP aging list with no quick search, rows typed as TempArApAgingVO and shown
 * in the on-screen APAgingInvoiceTable; subclasses supply the server query and count, as
 * APAgingControlPane.doInvoice() does.
 */
package bb.gui.acc.ap;

import bb.common.TempArApAgingVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class APAgingInvoiceByIdListUI extends AbstractListUI {

    public APAgingInvoiceByIdListUI() {
        this.getOperationPane().deleteQuickSearchPane();
    }

    protected Class getVOClass() {
        return TempArApAgingVO.class;
    }

    protected TTable createTable() {
        return new APAgingInvoiceTable(false);
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("APAgingControlPane.AccountsPayableAgingReportDetails");
    }

}
