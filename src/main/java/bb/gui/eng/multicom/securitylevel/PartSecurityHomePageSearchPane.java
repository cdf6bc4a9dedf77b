/*
 * Home page search entry titled with the security level label. Running it opens a new list of all
 * part security levels each time.
 */
package bb.gui.eng.multicom.securitylevel;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class PartSecurityHomePageSearchPane extends HomePageBaseSearchPane {
	
	public PartSecurityHomePageSearchPane() {
		super(CompanySettingsUtil.getString("PartSecurityHomePageSearchPane.SecurityLevel"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new PartSecurityLevelListUI();
	}

}
