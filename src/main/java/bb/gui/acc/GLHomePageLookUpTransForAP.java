/*
 * A home-page search box that takes an AP number, checks that it exists, and then loads its GL
 * transactions, debit list and credit list on a DetailThread. The results go into a TransCreDitVO
 * for TransForAPUI.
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

public class GLHomePageLookUpTransForAP extends HomePageSingleTextFieldSearchPane {

    public GLHomePageLookUpTransForAP() {
        super(AccountingUtil.getString("GLHomePageLookUpTransForAP.2LookUpGLTransactionsforAP"), false);
        // The field is prefilled with the search prefix for "AP" plus the year.
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("AP"));
    }

    /**
     * Returns null in both branches. If the AP number is unknown, a message is shown and nothing
     * is queried; otherwise the result screen is handed to the DetailThread.
     */
    public ClientUI getSearchResultUI(final String input) throws ServerActionException {
        if (!AccountingServerActionManager.getInstance().isAPExist(input)) {
            CommonUI.showMessage(this, AccountingUtil.getString("GLHomePageLookUpTransForAP.APdoesnotexist"));
            return null;
        }
        new DetailThread(this, new TransForAPUI()) {

            @Override
            public Object queryFromServer() throws ServerActionException {
                // Offset 0 and Integer.MAX_VALUE request every row rather than one page.
                Collection trans = AccountingServerActionManager.getInstance().findTransactionByAPNumber(input, 0, Integer.MAX_VALUE);
                Collection debList = AccountingServerActionManager.getInstance().findDebitListByApNumber(input, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
                Collection creList = AccountingServerActionManager.getInstance().findCreditListByApNumber(input, ClientContext.getLanguageCode(), 0, Integer.MAX_VALUE);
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
