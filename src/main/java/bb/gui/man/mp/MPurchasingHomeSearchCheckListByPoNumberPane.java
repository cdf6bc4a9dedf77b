/*
 * Home-page search pane with one text field that opens a paged list of purchase order check lists
 * matched by the typed PO number. The header text describes the match as a prefix. The field
 * starts filled with "MP" and the current year's short form. The anonymous result UI captures the
 * typed input and passes it to both the page query and the count query, so page contents and total
 * agree.
 */
package bb.gui.man.mp;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.po.PurchaseOrderCheckListUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Calendar;
import java.util.Collection;

public class MPurchasingHomeSearchCheckListByPoNumberPane extends HomePageSingleTextFieldSearchPane
{
	/**
	 * Built once per pane from the client locale; only its year field is read.
	 */
	Calendar cal = Calendar.getInstance(ClientContext.getLocale());

	public MPurchasingHomeSearchCheckListByPoNumberPane()
	{
		super(ManufacturingUtil.getString("MPurchasingHomeSearchCheckListByPoNumberPane.2SearchCheckList"), true);	//$NON-NLS-1$
		// substring(2) drops the first two characters of the year's string, so a four-digit year
		// leaves its last two digits after "MP".
		this.getTextField().setText("MP" + String.valueOf(cal.get(Calendar.YEAR)).substring(2));
	}
	
	public ClientUI getSearchResultUI(final String input) throws ServerActionException
	{
		PurchaseOrderCheckListUI ui = new PurchaseOrderCheckListUI(true)
		{
			public Collection queryFromServer(int beginIndex, int size) throws ServerActionException
			{
				return ManServerActionManager.getInstance().findPurchaseOrderCheckListResults(input, beginIndex, size);	
			}

			public int getTotalCount() throws ServerActionException
			{
				return ManServerActionManager.getInstance().getPurchaseOrderCheckListResultsCount(input);
			}
		};
		
		ui.setTitle(ManufacturingUtil.getString("MPurchasingHomeSearchCheckListByPoNumberPane.2SearchCheckList"));//$NON-NLS-1$
		// The raw input is appended unchanged to the localized header prefix.
		ui.setHeaderTitle(ManufacturingUtil.getString("MPurchasingHomeSearchCheckListByPoNumberPane.CheckListforPOswhosePOnumbersstartwith") + input);//$NON-NLS-1$

		return ui;
	}
}
