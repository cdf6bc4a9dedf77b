/*
 * A home-page search box that takes an invoice number, checks that it exists, and then loads its
 * GL transactions, debit list and credit list on a DetailThread. The results go into a
 * TransCreDitVO for TransForARUI.
 */
package bb.gui.acc;

import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.DetailThread;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class GLHomePageLookUpTransForAR extends HomePageSingleTextFieldSearchPane {

    public GLHomePageLookUpTransForAR() {
        super(AccountingUtil.getString("GLHomePageLookUpTransForAR.2LookupUpGLTransactionsforAR"), false);
        // The field is prefilled with the search prefix for "I" plus the year.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("I"));
    }

    @Override
    public ClientUI getSearchResultUI(final String input) throws ServerActionException {
        if (!AccountingServerActionManager.getInstance().isInvoiceExist(input)) {
            CommonUI.showMessage(this, bb.gui.acc.AccountingUtil.getString("GLHomePageLookUpTransForAR.Invoicedoesnotexist"));
            return null;
        }
        new DetailThread(this, new TransForARUI()) {

            @Override
            public Object queryFromServer() throws ServerActionException {
                // Offset 0 and Integer.MAX_VALUE request every row rather than one page.
                Collection trans = AccountingServerActionManager.getInstance().findTransactionByARNumber(input, 0, Integer.MAX_VALUE);
                Collection debList = AccountingServerActionManager.getInstance().findDebitListByArNumber(input, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
                Collection creList = AccountingServerActionManager.getInstance().findCreditListByArNumber(input, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
                // The order of the adds matters, because readers fetch by position with get(i):
                // index 0 is the input, 1 the transactions, 2 the debits and 3 the credits.
                TransCreDitVO data = new TransCreDitVO();
                data.add(input);
                data.add(trans);
                data.add(debList);
                data.add(creList);
                return data;
            }
        }.execute();
        return null;
    }
}
