/*
 * Collects the details of a new accounts receivable record that has no sales order or shipper,
 * checks them, and sends them to the server. The customer, bill-to, ship-to, customer PO, contact
 * and credit account fields are laid out in label/field pairs in init. add() validates the input
 * and creates the record on the server, storing the new AR number in arNum. getFollowingUI() then
 * uses that number to open the update screen for the new record, so add() must succeed before a
 * follow-up screen is returned.
 */
package bb.gui.acc.ar;

import bb.common.AccountingSettingsVO;
import bb.common.AccountsReceivableVO;
import bb.common.Constant;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.GLActionManager;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.AddActionPane;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingConst;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.CompanyUnitAccountPickPane;
import bb.gui.swing.TableLayout;
import bb.gui.swing.browserpane.AddressDynamicBrowserPane;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class ARAddPane extends AddActionPane
{
	public static final String ADD_TITLE = AccountingUtil.getString("ARAddPane.2AddARwithoutSOShipper");//$NON-NLS-1$
	TableLayout tablelayout = new TableLayout();
	JLabel jLabel1 = new JLabel();
	/**
	 * The customer browser is given the ship-to and bill-to pickers as its other panes.
	 */
	AddressDynamicBrowserPane txtCustomerID = new AddressDynamicBrowserPane();
	JLabel jLabel2 = new JLabel();
	AddressBrowserPickPane txtBillTo = new AddressBrowserPickPane();
	JLabel jLabel3 = new JLabel();
	AddressBrowserPickPane txtShipTo = new AddressBrowserPickPane();
	JLabel jLabel4 = new JLabel();
	JTextField txtCustomerPO = new JTextField();
	JLabel jLabel5 = new JLabel();
	JLabel jLabel6 = new JLabel();
	JTextField txtCustomerContact = new JTextField();
	CompanyUnitAccountPickPane txtChartOfAccount = new CompanyUnitAccountPickPane();

	/**
	 * Null until add() completes its server call; getFollowingUI() reads it to decide whether to
	 * open the new record.
	 */
	String arNum;

	public ARAddPane()
	{
		init();
	}

	private void init()
	{
		txtCustomerID.setOtherPanes(new AddressBrowserPickPane[] { txtShipTo, txtBillTo });
		jLabel1.setText(AccountingUtil.getString("ARAddPane.CustomerID"));//$NON-NLS-1$
		this.setLayout(tablelayout);
		jLabel2.setText(AccountingUtil.getString("ARAddPane.CustomerBillToID"));//$NON-NLS-1$
		jLabel3.setText(AccountingUtil.getString("ARAddPane.CustomerShipToID"));//$NON-NLS-1$
		jLabel4.setText(AccountingUtil.getString("ARAddPane.CustomerPO"));//$NON-NLS-1$
		jLabel5.setText(AccountingUtil.getString("ARAddPane.CustomerContact"));//$NON-NLS-1$
		jLabel6.setText(AccountingUtil.getString("ARAddPane.CreditAccount"));//$NON-NLS-1$

		this.add(jLabel1, null);
		this.add(txtCustomerID, null);
		this.add(jLabel2, null);
		this.add(txtBillTo, null);
		this.add(jLabel3, null);
		this.add(txtShipTo, null);
		this.add(jLabel4, null);
		this.add(txtCustomerPO, null);
		this.add(jLabel5, null);
		this.add(txtCustomerContact, null);
		this.add(jLabel6, null);
		this.add(txtChartOfAccount, null);

		// The credit account picker starts with the company's default SO credit account, which the
		// user may change.
		AccountingSettingsVO settings = CompanySettingConst.getAccountingSettings();
		txtChartOfAccount.setChartOfAccount(settings.getSoCreditAccount());
		// Only the customer and credit account labels are marked as required, and these are the
		// two fields add() rejects when empty.
		ClientUtil.setRequisiteLabel(jLabel1);
		ClientUtil.setRequisiteLabel(jLabel6);
	}

	@Override
	public boolean add() throws Exception
	{
		// The customer ID is upper-cased and trimmed before it is checked and stored. The bill-to
		// and ship-to values are normalised the same way further down.
		String customerId = txtCustomerID.getText().toUpperCase().trim();
		// The value from the credit account picker is trimmed. It is used for the general-ledger
		// check and is stored as the record's credit account.
		String debitAccount = txtChartOfAccount.getText().trim();
		// Checks run in this order: the two required fields, customer existence, the optional
		// bill-to and ship-to, then the GL account. The first failure returns false, and most of
		// the later checks also move focus to the failing field.
		if (ClientUtil.isNullString(AccountingUtil.getString("ARAllStatementsListResult.CustomerID"), txtCustomerID.getTextField(), this)) return false;//$NON-NLS-1$
		if (ClientUtil.isNullString(AccountingUtil.getString("ARAddPane.CreditAccount"), txtChartOfAccount.getTextField(), this)) return false;//$NON-NLS-1$

		if (!CVAddressActionManager.isAddressExistent(this, txtCustomerID.getTextField(), Constant.CVAddressType.CUSTOMER))
		{
			txtCustomerID.getTextField().requestFocus();
			return false;
		}

		// Bill-to is optional and is validated only when something was entered. It must exist as a
		// customer-type address, and so must ship-to below.
		if (!ClientUtil.isNullObject(txtBillTo.getText()))
		{
			if (!CVAddressActionManager.isAddressExistent(this, txtBillTo.getTextField(), Constant.CVAddressType.CUSTOMER))
			{
				txtBillTo.getTextField().requestFocus();
				return false;
			}
		}

		if (!ClientUtil.isNullObject(txtShipTo.getText()))
		{
			if (!CVAddressActionManager.isAddressExistent(this, txtShipTo.getTextField(), Constant.CVAddressType.CUSTOMER))
			{
				txtShipTo.getTextField().requestFocus();
				return false;
			}
		}

		// A non-existent account triggers a message that quotes the entered value, and focus
		// returns to the account picker.
		if (!GLActionManager.isAccountsExist(debitAccount))
		{
			CommonUI.showMessage(this, AccountingUtil.getString("ARAddPane.CreditAccount") + "\"" + debitAccount + AccountingUtil.getString("ARAddPane.doesnotexist"));//$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
			txtChartOfAccount.getTextField().requestFocus();
			return false;
		}

		AccountsReceivableVO vo = new AccountsReceivableVO();
		vo.setCustomerId(customerId);

		vo.setBillTo(txtBillTo.getText().toUpperCase().trim());
		vo.setShipTo(txtShipTo.getText().toUpperCase().trim());
		vo.setCustomerPoNumber(txtCustomerPO.getText().trim());
		vo.setCreditAccount(debitAccount);
		vo.setContact(txtCustomerContact.getText());

		// The server creates the record and returns its AR number. If this call throws, arNum
		// keeps its previous value and add() does not return true.
		arNum = AccountingServerActionManager.getInstance().addARWithoutShipper(vo);
		return true;
	}

	@Override
	public ClientUI getFollowingUI() throws Exception
	{
		// A null arNum means no record was created, so no follow-up screen is opened.
		if (arNum != null)
		{
			return ARInvoiceActionManager.createUpdateUI(this, arNum);
		}
		return null;
	}
}
