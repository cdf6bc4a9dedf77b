/*
 * Home page add entry for salesmen that opens a SalesmanAddPane, with the form title and button
 * text taken from two different keys.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.salesman.SalesmanAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddSalesmanPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new SalesmanAddPane();
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("SalesmanHomePage.AddSalesmanTitle");
	}

	public String getButtonText()
	{
		return SalesUtil.getString("SalesmanHomePage.2AddSalesman");
	}
}
