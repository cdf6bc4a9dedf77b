/*
 * Home-page text field that looks up one AP check by the check number typed in and opens its
 * detail, titled with that number.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class APCashierHomePageCheckLookupPane extends HomePageSingleTextFieldSearchPane {
    public APCashierHomePageCheckLookupPane() {
        super(AccountingUtil.getString("APCashierHomePage.2LookUpCheck"), false);
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        AccountPayableCheckVO vo = null;
        APaccountCheckDetailUI ui;

        try {
            vo = AccountingServerActionManager.getInstance().getAccountPayableCheckByCheckNo(input);
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }

        if (vo == null) {
            String msg = AccountingUtil.getString("APCashierHomePageCheckLookupPane.NoData");
            CommonUI.showMessage(this, msg);
            return null;
        } else {
            ui = new APaccountCheckDetailUI();
            ui.setVO(vo);
            // The title is the resource text followed directly by the input, so a prefix and
            // "1042" are joined with no space added here.
            ui.setTitle(AccountingUtil.getString("APCashierHomePage.APCheckwhichnumberis") + input);
            return ui;
        }
    }
    
}
