/*
 * Form that assigns one customer ID to a contract. The entered ID is trimmed and upper-cased, then
 * it must be non-empty, exist as an address, and not already be on this contract. Each failed
 * check shows a message and returns false. On success it stores the customer with the contract
 * name and refreshes the parent list.
 */
package bb.gui.sales.ccp;

import bb.common.ContractPriceCustomerPK;
import bb.common.ContractPriceCustomerVO;
import bb.gui.CommonUI;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.TableLayout;

import javax.swing.JLabel;

/**
 * Pane for adding a customer to a contract price
 */
public class ContractPriceCustomerAddPane extends AddActionPane {
	/**
	 * Contract number; with the customer ID it forms the key that is checked and stored.
	 */
	String ccpNumber;
	String ccpName;
	ContractPriceCustomerListUI parent;
	JLabel lbCustomerID = new JLabel(SalesUtil.getString("ContractPriceCustomerAddPane.CustomerID"));
	AddressBrowserPickPane txtCustomerID = new AddressBrowserPickPane();

	public ContractPriceCustomerAddPane(ContractPriceCustomerListUI parent,String ccpNumber,String ccpName) {
		this.parent=parent;
		this.ccpNumber=ccpNumber;
		this.ccpName=ccpName;
		txtCustomerID.getTextField().setColumns(5);

		setLayout(new TableLayout());
		add(lbCustomerID);
		add(txtCustomerID);
	}

	@Override
	public boolean add() throws Exception {
		// Upper-casing means "abc" and "ABC" are checked and stored as the same ID.
		String id=txtCustomerID.getText().trim().toUpperCase();
		if("".equalsIgnoreCase(id)){
			CommonUI.showMessage(this, SalesUtil.getString("ContractPriceCustomerAddPane.MissingCustomerID"));
			return false;
		}
		if(!CVAddressActionManager.isAddressExistent(id)){
			CommonUI.showMessage(this, SalesUtil.getString("ContractPriceCustomerAddPane.CustomerIDdoesnotexist",id));
			return false;
		}
		ContractPriceCustomerPK pk=new ContractPriceCustomerPK(ccpNumber,id);
		// Checks for a duplicate key on this contract before anything is written.
		if(SalesServerActionManager.getInstance().isContractPriceCustomerExistent(pk))
		{
			CommonUI.showMessage(this, SalesUtil.getString("ContractPriceCustomerAddPane.CustomerIDhasbeenexisted",id));
			return false;
		}
		ContractPriceCustomerVO vo=new ContractPriceCustomerVO();
		vo.setPk(pk);
		vo.setContractName(ccpName);
		vo=SalesServerActionManager.getInstance().addContractPriceCustomer(vo);

		// The parent list is refreshed before add reports success.
		parent.refresh();
		
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception {
		// No window follows adding a customer.
		return null;
	}
}
