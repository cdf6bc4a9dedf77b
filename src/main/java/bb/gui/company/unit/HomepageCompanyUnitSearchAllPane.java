/*
 * Home-page entry with a title from the resource bundle; each request for its result returns a new
 * AllCompanyUnitListUI and passes it no search criteria.
 */
package bb.gui.company.unit;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class HomepageCompanyUnitSearchAllPane extends HomePageBaseSearchPane{

	public HomepageCompanyUnitSearchAllPane() {		
		super(CompanySettingsUtil.getString("HomepageCompanyUnitSearchAllPane.AllCompanyUnit"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
		return new AllCompanyUnitListUI();
	}

}
