/*
 * Looks up one prepayment by the typed number, which is prefilled with the year APP prefix. It
 * returns the form built by APPrepayHomePage.getAPPreapyUI. On a missing record or a load failure
 * it returns null, and in that case the user has already seen a message.
 */
package bb.gui.acc.apprepay;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * 搜索水单单号
 * 见HomePageSingleTextFieldSearchPane
 **/
@SuppressWarnings("serial")
public class APPrepayHomepageLookupPane extends HomePageSingleTextFieldSearchPane {

	public APPrepayHomepageLookupPane() {
		super(AccountingUtil.getString("APHomePage.LookUpAPPrepay"), false);
		getTextField().setText(ClientUtil.getSearchPrefixWithYear("APP"));
	}

	@Override
	protected ClientUI getSearchResultUI(String input) throws ServerActionException {
		return APPrepayHomePage.getAPPreapyUI(this, input);
	}



}
