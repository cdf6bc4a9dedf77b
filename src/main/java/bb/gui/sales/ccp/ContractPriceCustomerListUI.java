/*
 * Abstract list of the customers on one contract, holding the contract window it was created for.
 * Its quick search pane is removed, rows are ContractPriceCustomerVO, actions come from
 * ContractPriceCustomerActionManager, and column 0 links to the customer's address.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceCustomerVO;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.BaseListTable;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperLinkAction;

import twaver.table.TTable;

/**
 * List of the customers assigned to a contract price.
 */
public abstract class ContractPriceCustomerListUI extends AbstractListUI {
	/**
	 * The action manager reads this window's contract record when a customer is added.
	 */
	ContractPriceUI ui = null;

	public ContractPriceCustomerListUI(ContractPriceUI ui) {
		this.ui = ui;
		getOperationPane().deleteQuickSearchPane();
	}

	public String getHeaderTitle() {
		return SalesUtil.getString("ContractPriceCustomerListUI.ReturnText");
	}

	@Override
	protected Class getVOClass() {
		return ContractPriceCustomerVO.class;
	}

	@Override
	public TTable createTable() {
		 BaseListTable  table = (BaseListTable) super.createTable();
		 // Clicking column 0 passes that row's column-0 value, as a string, to the customer and
		 // vendor address view.
		 table.setHyperAction(0, new HyperLinkAction() {
			public void hyperLinkClicked(int row, int col, Object value) {
	 			Object obj1 = table.getValueAt(row, 0);
	 			CVAddressActionManager.showCustomerVendorAddress(ContractPriceCustomerListUI.this, obj1.toString(), false);
				
			}
	 		});
		 
		 return table;
	}

	@Override
	public AbstractActionManager createActionManager() {
		return new ContractPriceCustomerActionManager(this);
	}
}
