/*
 * Action manager behind the summary aging list, which is a read-only view: adding and updating are
 * disabled, and refresh is allowed. Opening a row shows that customer's statement, filtered to the
 * currency of the selected row.
 */
package bb.gui.acc.ar;

import bb.common.CustomerStatementTotalResult;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;

public class ARAgingActionManager extends AbstractActionManager
{
	AbstractListUI ui = null;

	public ARAgingActionManager(AbstractListUI ui)
	{
		super(ui);
		this.ui = ui;
	}

	/**
	 * Each row is a CustomerStatementTotalResult. Its customer ID and currency are passed to the
	 * statement screen, and null is passed for the third argument.
	 */
	protected ClientUI getDetailUI(Object vo) throws ServerActionException
	{
		CustomerStatementTotalResult info = (CustomerStatementTotalResult) vo;
		return ARInvoiceActionManager.showCustomerStatementUI(getListUI(), info.getCustomerId(), null, info.getCurrency());
	}

	protected ClientUI getAddUI()
	{
		return null;
	}

	protected boolean isAddable()
	{
		return false;
	}

	protected boolean isUpdateable()
	{
		return false;
	}

	public boolean isRefreshable()
	{
		return true;
	}

	public boolean isPrintable()
	{
		return false;
	}

	public boolean isSeatchable()
	{
		return false;
	}

}
