/*
 * Opens a customer statement for a customer ID in a chosen currency. It reads the picker and
 * currency box, rejects a blank ID, and rejects an ID with no matching address, each time with a
 * message and a null result. A valid ID is passed to ARInvoiceActionManager to build and show the
 * statement.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.base.CurrencyComboBox;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;

public class ARHomePageLookupStatementPane extends HomePageDoubleRowSearchPane {

	public ARHomePageLookupStatementPane() {

		// Row one is the required customer picker and row two the currency box; getSearchResultUI
		// casts them in that order.
		super(ClientUtil.getRequisiteLabelString(
				AccountingUtil.getString("ARHomePageByDateSearchPane.CustomerID")),
				AccountingUtil.getString("ARHomePageByDateSearchPane.Currency"), // $NON-NLS-1$
				new AddressBrowserPickPane(), new CurrencyComboBox(),
				AccountingUtil.getString("ARHomepageLookupStatementPane.2LookUpStatementbyCustomerID")); // $NON-NLS-1$
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		// The ID is taken as the picker's text.
		String input = ((AddressBrowserPickPane) getComponentOne()).getText();
		String currency = ((CurrencyComboBox) getComponentTwo()).getSelectedItem().toString();

		// check input
		if (ClientUtil.isNullObject(input)) {
			// A blank ID is rejected before any existence lookup is made.
			CommonUI.showMessage(this, AccountingUtil.getString("ARHomepageLookupStatementPane.InputCann'tbeNull")); // $NON-NLS-1$
			return null;
		}

		// check customerID validity
		if (!CVAddressActionManager.isAddressExistent(input)) {
			// The message puts the entered ID between the two labels, separated by single spaces.
			CommonUI.showMessage(this,
					AccountingUtil.getString("ARHomepageLookupStatementPane.AddressID") + " " + input // $NON-NLS-1$ //$NON-NLS-2$
							+ " " + AccountingUtil.getString("ARHomepageLookupStatementPane.doesnotexist")); // $NON-NLS-1$ //$NON-NLS-2$
			return null;
		}

		// This call takes no address-type argument, unlike the bill-to pane, which passes "BILLTO"
		// and a null.
		return ARInvoiceActionManager.showCustomerStatementUI(this, input, null, currency);
	}
}
