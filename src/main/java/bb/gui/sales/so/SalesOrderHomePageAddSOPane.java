/*
 * Home page add entry for sales orders that opens a SalesOrderAddPane, with the form title and the
 * button text taken from two different keys.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddSOPane extends HomePageAddPane
{

	public AddActionPane getAddActionPane()
	{
		return new SalesOrderAddPane();
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("SalesOrderHomePage.2AddSalesOrder");
	}

	public String getButtonText()
	{
		return SalesUtil.getString("SalesOrderHomePage.AddSalesOrderTitle");
	}

}
