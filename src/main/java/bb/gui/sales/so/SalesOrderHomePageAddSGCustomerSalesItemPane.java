/*
 * Home page add entry for SG customer sales items that opens an SGCustomerSalesItemAddPane, with
 * one localized string as both title and button text.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddSGCustomerSalesItemPane extends HomePageAddPane
{

	@Override
	public AddActionPane getAddActionPane()
	{
		return new SGCustomerSalesItemAddPane();
	}

	@Override
	public String getAddUiTitle()
	{
		return SalesUtil.getString("SalesOrderHomePage.2AddSGCustomerSalesItem");
	}

	@Override
	public String getButtonText()
	{
		return SalesUtil.getString("SalesOrderHomePage.2AddSGCustomerSalesItem");
	}





	/**
	 * Answers true to the base class's isPack hook.
	 */
	@Override
	protected boolean isPack()
	{
		return true;
	}
}
