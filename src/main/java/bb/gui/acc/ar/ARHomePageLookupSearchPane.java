/*
 * Opens the detail view for a single accounts-receivable document typed into one text field. Input
 * starting with "I" loads an AR invoice; any other input loads a credit memo. The lookup runs
 * through a DetailThread rather than being returned.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.cm.CMInvoiceUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class ARHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

	public ARHomePageLookupSearchPane() {
		super(AccountingUtil.getString("ARHomePageLookupSearchPane.SearchButton"), false); // $NON-NLS-1$
		
		// The field starts filled with the invoice prefix plus year, so the user only types the
		// rest of the number.
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("I")); //$NON-NLS-1$
	}

	protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
		// The prefix check ignores case, so "i" also selects an invoice; anything else, including
		// an empty string, is looked up as a credit memo.
		if(input.toUpperCase().startsWith("I")) { //$NON-NLS-1$
			new DetailThread(this, new ARInvoiceUI() ) {
				public Object queryFromServer() throws ServerActionException {
					return AccountingServerActionManager.getInstance().findARByPk(input);
				}			
			}.execute();
		} else {
			new DetailThread(this, new CMInvoiceUI()) {
				public Object queryFromServer() throws ServerActionException {
					return AccountingServerActionManager.getInstance().getCMByPk(input);
				}
			}.execute();			
		}
		// The detail window is opened by the executed DetailThread, so no result UI is returned
		// here.
		return null;
	}
}
