/*
 * Home-page button that opens the account category view built by AccountCategoryActionManager for
 * the "BS" code, and returns that UI for display. The result is the balance-sheet list of account
 * categories.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryActionManager;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class GLHomePageBalanceSheetAccountCategoryPane extends HomePageBaseSearchPane {
    public GLHomePageBalanceSheetAccountCategoryPane() {
        super(AccountingUtil.getString("GLHomePageAccountCategoryPane.ButtonTitle"));
    }

    @Override
    public bb.gui.base.ClientUI getSearchResultUI() throws ServerActionException {
        ClientUI ui = AccountCategoryActionManager.createAccountCategoryUI(this, "BS");
        return ui;
    }
}
