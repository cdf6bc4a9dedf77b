/*
 * Abstract line-item AP aging list whose rows are APAgingItemListResult objects in an
 * APAgingItemsTable, with an action manager that opens no detail or add screen; subclasses provide
 * the paged query and count.
 */
package bb.gui.acc.ap;

import bb.common.APAgingItemListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class APAgingInvoiceItemListResultUI extends AbstractListUI {

    protected AbstractActionManager createActionManager() {
        return new APAgingInvoiceItemManager(this);
    }

    protected Class getVOClass() {
        return APAgingItemListResult.class;
    }

    protected TTable createTable() {
        return new APAgingItemsTable();
    }

    public String getHeaderTitle() {
        return AccountingUtil.getString("APAgingControlPane.AccountsPayableAgingReportLineItemDetails");
    }

}
