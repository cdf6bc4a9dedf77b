/*
 * Home page add entry for discount codes that opens a SalesOrderDiscountAddPane, with one
 * localized string serving as both the form title and the button text.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.discount.SalesOrderDiscountAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddPartDiscountPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new SalesOrderDiscountAddPane();
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("SalesOrderHomePage.2AddDiscountCode");
	}

	public String getButtonText()
	{
		return SalesUtil.getString("SalesOrderHomePage.2AddDiscountCode");
	}
}
