/*
 * Abstract list screen for contract prices: it lists ContractPriceVO rows, routes actions through
 * a ContractPriceActionManager and makes column 0 a hyperlink.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceVO;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

public abstract class ContractPriceListUI
		extends AbstractListUI {

	protected AbstractActionManager createActionManager() {
		return new ContractPriceActionManager(this);
	}

	public String getHeaderTitle() {
		return SalesUtil.getString("ContractPriceListUI.ReturnText");
	}

	protected Class getVOClass() {
		return ContractPriceVO.class;
	}

	public TTable createTable() {
		BaseListTable table = (BaseListTable)super.createTable();
		table.setHyperAction(0, new HyperLinkAction() {

			// Row, column and value are ignored, and the manager's detail action runs with a null
			// event. The cast relies on createActionManager returning a
			// ContractPriceActionManager.
			public void hyperLinkClicked(int row, int col, Object value) {
				ContractPriceActionManager actionManager = (
						ContractPriceActionManager) getActionManager();
				actionManager.getDetailAction().actionPerformed(null);
			}
		});
		return table;
	}
}
