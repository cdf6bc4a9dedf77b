/*
 * Home page add entry for incoterms that passes itself to IncotermAddPane and uses one localized
 * string for both the form title and the button.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.incoterm.IncotermAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddIncotermPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new IncotermAddPane(this);
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("IncotermHomePage.AddIncotermTitle");
	}

	public String getButtonText()
	{
		return SalesUtil.getString("IncotermHomePage.AddIncotermTitle");
	}
}
