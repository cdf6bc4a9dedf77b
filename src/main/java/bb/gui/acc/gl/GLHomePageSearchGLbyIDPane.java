package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * <p>Description: This is a detail page for search a specific id's general ledger. System will query GL records and display to user.One 
 * advantage is user can see all general ledger for any address</p>
 *
 */
public class GLHomePageSearchGLbyIDPane extends HomePageSingleTextFieldSearchPane {
    public GLHomePageSearchGLbyIDPane() {
        super(AccountingUtil.getString("GLHomePage.2SearchGLTransactionsbyCustomerVendorEmployeeID"), true);
    }

    /**
     * The search text is captured once; count, query and title all use this same input.
     */
    public ClientUI getSearchResultUI(final String input) throws ServerActionException {
        GLListUI ui=new GLListUI (){
        	{
        		// Copies the searched ID into the list's own search box so the user sees which ID
        		// is shown.
        		super.getOperationPane().setSearchText(input);
        	}
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
                return AccountingServerActionManager.getInstance().findGLById(input, firstIndex, length);
            }
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance().getGLCountById(input);
            }
            public String getHeaderTitle() {
                // The ID is appended directly to the label with no separator added here.
                return AccountingUtil.getString("GLHomePage.GeneraLedgerforID") + input;
            }
           
        };
        return ui;
    }
}
