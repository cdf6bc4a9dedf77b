/*
 * Home-page entry that opens an add dialog instead of a search result: each request wraps a new
 * CompanyUnitAddPane in a dialog whose title comes from the resource bundle.
 */
package bb.gui.company.unit;

import bb.gui.ServerActionException;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class HomepageAddCompanyUnitPane extends HomePageBaseSearchPane{

	public HomepageAddCompanyUnitPane() {
		super(CompanySettingsUtil.getString("CompanySettingHomePage.AddCompanyUnit"));
						
	}
	public ClientUI getSearchResultUI() throws ServerActionException {
		return AddUI.createAddDialog(new CompanyUnitAddPane(), CompanySettingsUtil.getString("CompanySettingHomePage.AddCompanyUnitTitle"));
	}

}
