/*
 * Home page add entry for catalogs that supplies a new CatalogAddPane as the add form and uses the
 * same localized string for the form title and the button text.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddCatalogPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new CatalogAddPane();
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("SalesOrderHomePage.AddCatalogTitle");
	}

	public String getButtonText()
	{
		return SalesUtil.getString("SalesOrderHomePage.AddCatalogTitle");
	}
}
