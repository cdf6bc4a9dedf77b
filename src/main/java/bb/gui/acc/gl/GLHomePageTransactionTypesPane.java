/*
 * Search entry that opens the transaction types screen through GLActionManager with an empty
 * string argument. It returns null, so the home page gets no result UI of its own.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class GLHomePageTransactionTypesPane extends HomePageBaseSearchPane {

    public GLHomePageTransactionTypesPane() {
        super(AccountingUtil.getString("GLHomePage.TransactionTypes"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        GLActionManager.showTransactionTypesUI("");
        return null;
    }   
}
