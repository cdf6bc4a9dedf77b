/*
 * Action manager for the line-item aging list. Adding and updating are disabled, and no detail or
 * add screen is returned.
 */
package bb.gui.acc.ar;

import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;

public class ARAgingInvoiceItemManager extends AbstractActionManager
{
	
	protected boolean isAddable()
	{
		return false;
	}
	
	protected boolean isUpdateable()
	{
		return false;
	}
	
	public ARAgingInvoiceItemManager(AbstractListUI ui)
	{
		super(ui);

	}
	
	protected ClientUI getDetailUI(Object vo)
	{
		return null;
	}

	protected ClientUI getAddUI()
	{
		return null;
	}
	
}
