/*
 * Abstract base for cashier payment-run lists. Subclasses supply the queries, while this class
 * fixes the row type, the default title and the action manager. It also turns column 0 into a link
 * that fires the detail action.
 */
package bb.gui.acc.arcashier;

import bb.common.ARPaymentRunListResult;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class ARCashierPaymentRunListUI extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new ARCashierPaymentRunActionManager(this);
	}
	
	protected Class getVOClass() {
		return ARPaymentRunListResult.class;
	}

	public String getHeaderTitle() {
		return AccountingUtil.getString("ARCashierPaymentRunListUI.SearchPaymentRun");
	}
	
	public TTable createTable() {
		BaseListTable table = (BaseListTable)super.createTable();
		// The clicked row, column and value are not passed on; the detail action is invoked with a
		// null event.
		table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
				// This cast holds because createActionManager always returns an
				// ARCashierPaymentRunActionManager.
				ARCashierPaymentRunActionManager actionManager = (ARCashierPaymentRunActionManager)getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}

}
