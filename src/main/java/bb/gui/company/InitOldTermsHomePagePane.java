/*
 * Home-page entry labelled from the InitOldTerms resource key; each call to getSearchResultUI
 * returns a new InitOldTermsPane.
 */
package bb.gui.company;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class InitOldTermsHomePagePane extends HomePageBaseSearchPane {

	
	public InitOldTermsHomePagePane() {
		super(CompanySettingsUtil.getString("InitOldTermsHomePagePane.InitOldTerms"));
	}


	@Override
	public ClientUI getSearchResultUI() throws ServerActionException {
		return new InitOldTermsPane();
	}

}
