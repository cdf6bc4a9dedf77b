/*
 * Search entry that, when run, asks AccountCategoryActionManager to build the account category UI
 * for the "TAXPRE" category. It differs from the tax-payable pane only in that code.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryActionManager;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class GLHomePageTaxPayablePredefineAccountCategoryPane extends HomePageBaseSearchPane {

    public GLHomePageTaxPayablePredefineAccountCategoryPane() {
        super(AccountingUtil.getString("GLHomePageTaxPayablePredefineAccountCategoryPane.Search"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        return AccountCategoryActionManager.createAccountCategoryUI(this, "TAXPRE");
    }
}
