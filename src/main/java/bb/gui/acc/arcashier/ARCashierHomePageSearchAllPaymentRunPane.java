/*
 * Lists every AR payment run with no filter, paging through server-side counts and windows. The
 * add and edit buttons are disabled in the returned list.
 */
package bb.gui.acc.arcashier;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class ARCashierHomePageSearchAllPaymentRunPane extends
        HomePageBaseSearchPane {

    public ARCashierHomePageSearchAllPaymentRunPane() {
        super(AccountingUtil
                .getString("ARCashierHomePageSearchAllPaymentRunPane.AllPaymentRun"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        ARPaymentRunListUI ui = new ARPaymentRunListUI() {
            // The unfiltered count pairs with findAllARPaymentRuns so paging covers all runs.
            public int getTotalCount() throws ServerActionException {
                return AccountingServerActionManager.getInstance()
                        .getAllARPaymentRunsCount();
            }

            public Collection queryFromServer(int firstIndex, int length)
                    throws ServerActionException {
                return AccountingServerActionManager.getInstance()
                        .findAllARPaymentRuns(firstIndex, length);
            }

        };
        ui.setTitle(AccountingUtil
                .getString("ARCashierHomePageSearchAllPaymentRunPane.AllPaymentRun"));
        ui.setHeaderTitle(AccountingUtil
                .getString("ARCashierHomePageSearchAllPaymentRunPane.AllPaymentRun"));
        // Add and edit are switched off on this list, leaving its other operations as they are.
        ui.getOperationPane().getAddButton().setEnabled(false);
        ui.getOperationPane().getEditButton().setEnabled(false);
        return ui;
    }

}
