/*
 * Opens a detail tab for one account looked up by account number, or shows a no-data message when
 * the server returns nothing.
 */
package bb.gui.acc.gl;

import bb.common.AccountsChartVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;

public class ChartOfAccountsManager
{
    public static void showAccountDetail(Component parent, String account_number )
    {
        try {
            AccountsChartVO vo = AccountingServerActionManager.getInstance().
                getAccountsChartByPk( account_number );
            // A null result means the server found no account with that number.
            if ( vo == null ) {
                CommonUI.showNoData(parent);
            }
            else
            {
                AccountDetailUI ui = new AccountDetailUI();
                ui.setVO( vo );
                AbstractMainUI.getInstance().showTab( ui );
            }

        }
        catch (ServerActionException ex)
        {
            // Server errors are shown against the given parent.
            ClientUtil.showException(parent, ex);
        }

    }
}
