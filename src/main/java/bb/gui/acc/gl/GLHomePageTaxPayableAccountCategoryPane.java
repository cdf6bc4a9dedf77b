/*
 * Search entry that, when run, asks AccountCategoryActionManager to build the account category UI
 * for the "TAX" category, passing this pane along with it.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryActionManager;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class GLHomePageTaxPayableAccountCategoryPane extends HomePageBaseSearchPane {

    public GLHomePageTaxPayableAccountCategoryPane() {
        super(AccountingUtil.getString("GLHomePageTaxPayableAccountCategoryPane.Search"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        return AccountCategoryActionManager.createAccountCategoryUI(this, "TAX");
    }
}
