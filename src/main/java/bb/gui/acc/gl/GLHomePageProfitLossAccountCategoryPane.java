/*
 * Button pane that passes itself and the code "PL" to
 * AccountCategoryActionManager.createAccountCategoryUI. It returns whatever UI that call builds.
 */
package bb.gui.acc.gl;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.gl.category.AccountCategoryActionManager;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class GLHomePageProfitLossAccountCategoryPane extends HomePageBaseSearchPane {

	public GLHomePageProfitLossAccountCategoryPane() {
		super(AccountingUtil.getString("GLHomePageProfitLossAccountCategoryPane.Search"));	  
	}


	public ClientUI getSearchResultUI() throws ServerActionException {
	    return AccountCategoryActionManager.createAccountCategoryUI(this, "PL");
	}
}
