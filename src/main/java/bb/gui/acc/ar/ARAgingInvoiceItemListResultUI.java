/*
 * Abstract list of line-item aging rows. Rows are handled by a read-only item manager and shown in
 * the items table, and subclasses supply the server queries.
 */
package bb.gui.acc.ar;

import bb.common.InvoiceAgingItemListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class ARAgingInvoiceItemListResultUI extends AbstractListUI
{
	protected AbstractActionManager createActionManager()
	{
		return new ARAgingInvoiceItemManager(this);
	}
	
	protected Class getVOClass()
	{
		return InvoiceAgingItemListResult.class;
	}
	
	protected TTable createTable()
	{
		return new ARAgingItemsTable();
	}
	
	public String getHeaderTitle()
	{
		return AccountingUtil.getString("ARAgingControlPane.AccountsReceivableAgingReportLineItemDetails");//$NON-NLS-1$
	}
}
