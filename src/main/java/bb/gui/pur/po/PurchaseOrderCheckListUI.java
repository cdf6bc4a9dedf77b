/*
 * Abstract paged list of purchase-order check-list results, where the server action manager
 * answers each quick search twice: once for the total count and once for each page. A click in a
 * row's first column fires the approve action of the PurchaseOrderActionManager that this list
 * creates, but only for employees; anyone else gets a warning dialog. The table puts its fourth
 * and fifth columns under one vendor heading. The mpo flag is fixed at construction and is only
 * read back.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderCheckListResult;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.i18n.BB2Translator;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.HyperLinkAction;

import java.util.Collection;

import java.awt.event.ActionListener;

import twaver.table.TTable;

public abstract class PurchaseOrderCheckListUI extends AbstractListUI {
	/**
	 * Only the constructor assigns this, so the false initializer is always overwritten before
	 * isMpo can read it.
	 */
	private boolean mpo = false;

	public PurchaseOrderCheckListUI(boolean mpo) {
		super(false);
		this.mpo = mpo;
	}

	public int getCountOnQuickSearch(String searchText) throws ServerActionException {
		return ManServerActionManager.getInstance().getPurchaseOrderCheckListResultsCount(searchText);
	}

	/**
	 * first and pageSize select one page from the same search text that getCountOnQuickSearch
	 * counts, so the two server calls should filter alike.
	 */
	public Collection getDataOnQuickSearch(String searchText, int first, int pageSize) throws ServerActionException {
		return ManServerActionManager.getInstance().findPurchaseOrderCheckListResults(searchText, first, pageSize);
	}

	protected AbstractActionManager createActionManager() {
		return new PurchaseOrderActionManager(this);
	}

	public String getHeaderTitle() {
		// searchText here is an inherited field, not a parameter, so the title uses whatever
		// search text the list last stored.
		return PurchasingUtil.getString("PurchaseOrderListUI.ReturnText", searchText);
	}

	protected Class getVOClass() {
		return PurchaseOrderCheckListResult.class;
	}

	@Override
	public String getQuickSearchTitle(String searchText) {
		return PurchasingUtil.getString("PurchaseOrderCheckListUI.AllPurchaseOrderCheckListbyPO") + searchText;
	}

	@Override
	protected TTable createTable() {
		BaseListTable table = (BaseListTable) super.createTable();
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				if (ClientUtil.isEmployee()) {
					// The cast holds because createActionManager returns a
					// PurchaseOrderActionManager, unless a subclass overrides that method.
					PurchaseOrderActionManager am = (PurchaseOrderActionManager) getActionManager();
					ActionListener approveAction = am.getApproveAction();
					// The clicked row, column and value are not forwarded; the approve action
					// receives only a null event.
					approveAction.actionPerformed(null);
				} else {
					CommonUI.showWarning(ClientUtil.getWindowForComponent(PurchaseOrderCheckListUI.this),
							BB2Translator.getString("StatusPane.NotEmployeeCannotApprove"));
					return;
				}
			}
		});
		// Zero-based indexes 3 and 4 are the fourth and fifth columns; if the column order
		// changes, these indexes must change with it.
		ClientUtil.setGroupColumnForTable(table, new int[] { 3, 4 }, PurchasingUtil.getString("PurchaseOrderListUI.Vendor"));
		return table;
	}

	public boolean isMpo() {
		return mpo;
	}
}
