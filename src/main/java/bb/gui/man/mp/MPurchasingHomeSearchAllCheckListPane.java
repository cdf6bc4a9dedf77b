/*
 * Home-page search pane that needs no input and opens a paged list of every purchase order check
 * list. The result UI fetches each page through queryFromServer and sizes the list with
 * getTotalCount. Both calls go to the manufacturing server action manager with no filter, so both
 * describe the same result set.
 */
package bb.gui.man.mp;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.po.PurchaseOrderCheckListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class MPurchasingHomeSearchAllCheckListPane extends HomePageBaseSearchPane 
{
	public MPurchasingHomeSearchAllCheckListPane()
	{
		super(ManufacturingUtil.getString("MPurchasingHomeSearchAllCheckListPane.AllCheckList"));//$NON-NLS-1$
	}
	
	public ClientUI getSearchResultUI() throws ServerActionException
	{
		PurchaseOrderCheckListUI ui = new PurchaseOrderCheckListUI(true)
		{
			public Collection queryFromServer(int beginIndex, int size) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findAllPurchaseOrderCheckListResults(beginIndex, size);	
			}

			public int getTotalCount() throws ServerActionException
			{
				return ManServerActionManager.getInstance().getAllPurchaseOrderCheckListResultsCount();
			}

			public String getHeaderTitle() 
			{
				// The same localized key supplies both the pane caption and the list header.
				return ManufacturingUtil.getString("MPurchasingHomeSearchAllCheckListPane.AllCheckList");//$NON-NLS-1$
			}
		};
		
		return ui;
	}

}
