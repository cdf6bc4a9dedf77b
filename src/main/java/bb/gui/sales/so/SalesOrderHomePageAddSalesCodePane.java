/*
 * Home page add entry for sales codes that opens a SalesCodeAddPane, with one localized string as
 * both the title and the button text.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.salescode.SalesCodeAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddSalesCodePane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new SalesCodeAddPane();
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("SalesOrderHomePage.2AddSalesCode");
	}

	public String getButtonText()
	{
		return SalesUtil.getString("SalesOrderHomePage.2AddSalesCode");
	}

}
