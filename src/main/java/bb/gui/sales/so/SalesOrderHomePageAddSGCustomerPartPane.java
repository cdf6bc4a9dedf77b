/*
 * Home page single-row entry that takes a customer ID and opens an AddCGCustomerPartPane for that
 * customer. getSearchResultUI validates the typed ID and returns either that pane or null.
 */
package bb.gui.sales.so;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.addr.cv.CVAddressActionManager;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.homepage.HomePageSingleRowSearchPane;

import javax.swing.JTextField;

public class SalesOrderHomePageAddSGCustomerPartPane extends HomePageSingleRowSearchPane
{		
	public SalesOrderHomePageAddSGCustomerPartPane()
	{
		super(SalesUtil.getString("SalesOrderHomePageMonthReportByCustomerID.CustomerID"), new AddressBrowserPickPane(), SalesUtil.getString("SalesOrderHomePageAddSGCustomerPartPane.2AddDGPartManagement"));
	}
	
	@Override
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// The picker passed to the superclass constructor is read back as child index 1, so the
		// layout must keep it there or the cast fails.
		String custID = ((AddressBrowserPickPane) getComponent(1)).getText();
		// An empty or null ID flags the text field as required and returns null. An ID that
		// CVAddressActionManager does not know shows a message and also returns null.
		if (custID != null && !custID.equals(""))
		{
			if (!CVAddressActionManager.isAddressExistent(custID))
			{
				ClientUtil.showMessage(this, custID + SalesUtil.getString("SalesOrderAddPane.doesnotexist"));
				return null;
			}
			
			AddCGCustomerPartPane ui = new AddCGCustomerPartPane();
			ui.setVO(custID);
			return ui;
		}
		else
		{
			CommonUI.showInputRequired(new JTextField[] { ((AddressBrowserPickPane)getComponent(1)).getTextField() }, new String[] { SalesUtil.getString("UWSgCustomerSalesItemUI.CustomerIDRequired")});
			return null;
		}
	}
}
