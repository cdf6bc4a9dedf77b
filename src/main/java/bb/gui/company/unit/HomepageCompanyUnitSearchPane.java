/*
 * Home-page search form with three text fields for ID, name and type, whose result is a paged list
 * of matching units. The list reads the fields each time it queries, so both the count and the
 * pages follow what the fields hold at query time.
 */
package bb.gui.company.unit;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.company.CompanySettingsUtil;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class HomepageCompanyUnitSearchPane extends HomePageMultiRowSearchPane
{
	public HomepageCompanyUnitSearchPane()
	{
		super(new String[] { CompanySettingsUtil.getString("HomepageCompanyUnitSearchPane.ID"),
				CompanySettingsUtil.getString("HomepageCompanyUnitSearchPane.Name"),
				CompanySettingsUtil.getString("HomepageCompanyUnitSearchPane.Type") },
				new JComponent[]
				{ 
						new JTextField(), 
						new JTextField(), 
						new JTextField() 
				},
				CompanySettingsUtil.getString("HomepageCompanyUnitSearchPane.Search"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{

		// Indexes 0, 1 and 2 below line up with the ID, name and type entries in the constructor
		// arrays.
		CompanyUnitListUI ui = new CompanyUnitListUI()
		{
			private String getUnitID()
			{
				return (String) getValue(0);
			}
			
			private String getUnitName()
			{
				return (String) getValue(1);
			}
			
			private String getUnitType()
			{
				return (String) getValue(2);
			}
			
			// Fetches one page that starts at firstIndex and holds at most maxLength rows, using
			// the same three criteria as getTotalCount, so the pages and the total describe the
			// same set.
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return CompanySettingServerActionManager.getInstance().findCompanyUnitList(getUnitID(), getUnitName(), getUnitType(),
						firstIndex, maxLength);
			}
			
			public int getTotalCount() throws ServerActionException
			{
				return CompanySettingServerActionManager.getInstance().getCompanyUnitListCount(getUnitID(), getUnitName(),
						getUnitType());
			}
			
			public String getHeaderTitle()
			{
				return  CompanySettingsUtil.getString("HomepageCompanyUnitSearchPane.Title");
			}
		};
		return ui;
	}

}
