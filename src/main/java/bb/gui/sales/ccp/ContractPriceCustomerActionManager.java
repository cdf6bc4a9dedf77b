/*
 * Actions for one contract's customer list: rows can be added or deleted but not updated, and
 * there is no detail window. Adding reads the contract number and name from the list's owning
 * contract window and opens a ContractPriceCustomerAddPane dialog with them.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceCustomerVO;
import bb.common.ContractPriceVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;

public class ContractPriceCustomerActionManager extends AbstractActionManager {

	public ContractPriceCustomerActionManager(AbstractListUI ui) {
		super(ui);
	}
	
	@Override
	protected void deleteVO(Object vo) throws ServerActionException {
		SalesServerActionManager.getInstance().deleteContractPriceCustomer((ContractPriceCustomerVO)vo);
		// Refreshes after each delete so the list stops showing the removed customer.
		this.getListUI().refresh();
	}

	@Override
	protected boolean isDeletable() {
		return true;
	}

	@Override
	protected boolean isUpdateable() {
		return false;
	}

	@Override
	protected ClientUI getDetailUI(Object vo) {
		return null;
	}

	@Override
	protected boolean hasDetailUI() {
		return false;
	}

	@Override
	protected ClientUI getAddUI() {
		// Casts the list to ContractPriceCustomerListUI and needs its contract window's record to
		// be loaded.
		ContractPriceVO vo=((ContractPriceCustomerListUI)this.getListUI()).ui.vo;
		return AddUI.createAddDialog(new ContractPriceCustomerAddPane((ContractPriceCustomerListUI)this.getListUI(),
				vo.getContractNumber(),
				vo.getContractName()),
				SalesUtil.getString("ContractPriceCustomerActionManager.AddCustomer"));
	}

}
