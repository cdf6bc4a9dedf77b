/*
 * Abstract list of aging rows at invoice level, shown in a screen-mode invoice table with its
 * quick search removed. Subclasses provide the server paging methods.
 */
package bb.gui.acc.ar;

import bb.common.TempArApAgingVO;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractListUI;

import twaver.table.TTable;

public abstract class ARAgingInvoiceByIdListUI extends AbstractListUI
{
	
	public ARAgingInvoiceByIdListUI()
	{
		super();
		// Quick search is removed right after the base list is built.
		getOperationPane().deleteQuickSearchPane();
	}
	
	protected Class getVOClass()
	{
		return  TempArApAgingVO.class;
	}
	
	protected TTable createTable()
	{
		// false selects the screen layout, which includes the Detail column.
		return new ARAgingInvoiceTable(false);
	}
	
	public String getHeaderTitle()
	{
		return AccountingUtil.getString("ARAgingControlPane.AccountsReceivableAgingReportDetails");//$NON-NLS-1$
	}
}
