/*
 * Home page add entry for SO boilerplates that opens an SOBoilerPlateAddPane.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.so.boilerplate.SOBoilerPlateAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddSOBPPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new SOBoilerPlateAddPane();
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("SalesOrderHomePage.Add");
	}

	public String getButtonText()
	{
		// The label is wrapped in HTML so Swing renders the button text in blue, and the form
		// title uses a different key.
		return "<html><font color=blue>" + SalesUtil.getString("SalesOrderHomePage.AddSOBoilerplate") + "</font></html>";
	}
}
