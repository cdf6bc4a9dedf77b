/*
 * Home page add entry for SO approval that opens an SOReviewAddPane, with the form title and
 * button text taken from two different keys.
 */
package bb.gui.sales.so;

import bb.gui.base.AddActionPane;
import bb.gui.sales.SalesUtil;
import bb.gui.sales.control.SOReviewAddPane;
import bb.gui.swing.homepage.HomePageAddPane;

public class SalesOrderHomePageAddSOReviewPane extends HomePageAddPane
{
	public AddActionPane getAddActionPane()
	{
		return new SOReviewAddPane();
	}

	public String getAddUiTitle()
	{
		return SalesUtil.getString("SOReviewHomePage.AddSOControlTitle");
	}

	public String getButtonText()
	{
		return SalesUtil.getString("SOReviewHomePage.2AddSOApproval");
	}
}
