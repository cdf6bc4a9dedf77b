/*
 * Searches payables by vendor invoice text from a single text field. The typed input is captured
 * by an anonymous APListUI, whose count and paged queries both pass it to the server. The window
 * title is a fixed label with the input appended.
 */
package bb.gui.acc.ap;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class APHomeSearchPayablebyVendorInvoice
    extends HomePageSingleTextFieldSearchPane {

	public APHomeSearchPayablebyVendorInvoice(){
		super( AccountingUtil.getString("APHomePage.SearchPayablebyVendorInvoice"), true);

	}

	@Override
    protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
        // The false argument goes to APListUI's needQuickSearch parameter, so this list has no
        // quick search.
        APListUI ui = new APListUI(false){

            @Override
			public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getAPsCountByVendorInvoice(input);
            }

            @Override
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
            	// The paging window is forwarded so the server returns only rows firstIndex to
            	// firstIndex+maxLength-1 for this invoice text.
            	return AccountingServerActionManager.getInstance().findAPsByVendorInvoice(input,firstIndex, maxLength);
            }
        };
        // The input is appended directly after the label, for example label + "INV-7".
        ui.setTitle(AccountingUtil.getString("APHomePage.SearchPayablebyVendorInvoice")+input);
        return ui;
    }
}
