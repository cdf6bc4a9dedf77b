/*
 * Opens a customer statement for a bill-to address in a chosen currency. It reads a required
 * bill-to ID and a currency choice, checks that the ID is filled in and that the address exists,
 * and shows a message and returns null if not. Otherwise it asks ARInvoiceActionManager for the
 * statement, marked as a bill-to lookup.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class ARHomePageLookupStatementByBillToPane extends HomePageDoubleRowSearchPane {

	public ARHomePageLookupStatementByBillToPane() {

		// The first row's label is marked as required; row one is the address picker and row two
		// the currency box, which the casts in getSearchResultUI depend on.
		super(ClientUtil.getRequisiteLabelString(SalesUtil.getString("UWSalesOrderOverviewPane.BillToID")),
				AccountingUtil.getString("ARHomePageByDateSearchPane.Currency"), // $NON-NLS-1$
				new AddressBrowserPickPane(), new CurrencyComboBox(),
				AccountingUtil.getString("ARHomepageLookupStatementPane.2LookUpStatementbyBillToID")); // $NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		String input = ((AddressBrowserPickPane) getComponentOne()).getText();
		// The selected currency is passed as its string form.
		String currency = ((CurrencyComboBox) getComponentTwo()).getSelectedItem().toString();

		// check input
		if (ClientUtil.isNullObject(input)) {
			// A blank ID stops here with a message, before any server check.
			CommonUI.showMessage(this, AccountingUtil.getString("ARHomepageLookupStatementPane.InputCann'tbeNull")); // $NON-NLS-1$
			return null;
		}

		// check that the bill-to address exists
		if(!CVAddressActionManager.isAddressExistent(input)) {
			// The message names the missing ID, for example "<AddressID label> X100 <does not
			// exist label>".
			CommonUI.showMessage(this, 
					AccountingUtil.getString("ARHomepageLookupStatementPane.AddressID") + " " + input + " " + //$NON-NLS-1$ //$NON-NLS-2$
					AccountingUtil.getString("ARHomepageLookupStatementPane.doesnotexist")); //$NON-NLS-1$ 
			return null;
		}

		// "BILLTO" tells the statement call to treat the ID as a bill-to address.
		return ARInvoiceActionManager.showCustomerStatementUI(this, input, "BILLTO", null, currency); //$NON-NLS-1$
	}
}
