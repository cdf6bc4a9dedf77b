/*
 * Serves invoice-item lists: it opens the full invoice for a chosen row, and it reports add and
 * update as unavailable, with no add view.
 */
package bb.gui.acc.ar;

import bb.common.AccountsReceivableVO;
import bb.common.InvoiceItemListResult;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

public class ARInvoiceItemActionManager extends AbstractActionManager {

	public ARInvoiceItemActionManager(AbstractListUI ui) {
		super(ui);
	}

	/**
	 * The row is cast to InvoiceItemListResult, and its invoice number is used to load the whole
	 * receivable record into a new ARInvoiceUI. On a server error, the error is shown and null is
	 * returned instead of a view.
	 */
	protected ClientUI getDetailUI(Object vo) {
		InvoiceItemListResult  info = (InvoiceItemListResult)vo;
		try {
			AccountsReceivableVO arVO = AccountingServerActionManager.getInstance().findARByPk(info.getInvoiceNumber());
			ARInvoiceUI ui = new ARInvoiceUI();
			ui.setVO(arVO);
			return ui;
		} catch (ServerActionException ex) {
			ClientUtil.showException(ex);
			return null;
		}
	}

	protected ClientUI getAddUI() {
		return null;
	}

	protected boolean isAddable() {
		return false;
	}

	protected boolean isUpdateable() {
		return false;
	}

}
