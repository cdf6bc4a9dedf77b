package bb.gui.acc.arcashier;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * Searches AR payments whose payment number is like the typed text. The anonymous list UI answers
 * its total count and each page from the accounting server with that same input.
 */
public class ARCashierHomePagePaymentSearchPane extends
        HomePageSingleTextFieldSearchPane {

    public ARCashierHomePagePaymentSearchPane() {
        super(AccountingUtil
                .getString("ARCashierHomePagePaymentSearchPane.2SearchPayment"),
                true);
    }

    protected ClientUI getSearchResultUI(final String input)
            throws ServerActionException {
        ARPaymentListUI ui = new ARPaymentListUI() {
            {
                super.getOperationPane().setSearchText(input);
            }

            // The total count comes from the server count for the same like-match used in
            // queryFromServer, keeping paging consistent.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance()
                        .getARPaymentsCountByPaymentNumberLike(input);
            }

            public Collection queryFromServer(int firstIndex, int length)
                    throws ServerActionException {
                // The page window is passed straight through as firstIndex and length.
                Collection result = AccountingServerActionManager
                        .getInstance().findARPaymentsByPaymentNumberLike(input,
                                firstIndex, length);
                return result;
            }
        };
        // The title and header repeat the payment label followed by a space and the search text.
        ui
                .setTitle(AccountingUtil
                        .getString("ARCashierHomePagePaymentSearchPane.ARPayment")
                        + " " + input);
        ui
                .setHeaderTitle(AccountingUtil
                        .getString("ARCashierHomePagePaymentSearchPane.ARPayment")
                        + " " + input);
        return ui;
    }

}
