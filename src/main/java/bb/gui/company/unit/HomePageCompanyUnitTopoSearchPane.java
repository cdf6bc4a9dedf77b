/*
 * Home-page search entry with a title from the resource bundle; each request for its result builds
 * a new CompanyUnitTopoUI.
 */
package bb.gui.company.unit;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class HomePageCompanyUnitTopoSearchPane extends HomePageBaseSearchPane
{

	public HomePageCompanyUnitTopoSearchPane()
	{
		super(CompanySettingsUtil.getString("HomePageCompanyUnitTopoSearchPane.Title"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		return new CompanyUnitTopoUI();
	}
}
