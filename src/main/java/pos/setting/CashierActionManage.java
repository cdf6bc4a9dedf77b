package pos.setting;

import bb.gui.security.user.UserActionManager;

import java.awt.Component;

/**
 * Actions on the cashiers of the point of sale. A cashier is a user of the system, so a cashier
 * is shown in the user window.
 */
public class CashierActionManage {

    /**
     * Opens the user window of the cashier in a tab; an unknown cashier shows a no-data notice.
     */
    public static void showCashier(Component parent, String cashierID) {
        UserActionManager.showUser(parent, cashierID);
    }
}
