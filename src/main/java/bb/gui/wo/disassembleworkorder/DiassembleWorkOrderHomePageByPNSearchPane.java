/*
 * Provides a two-row home page search that finds disassemble work order items by part number and
 * part type. getSearchResultUI reads both inputs once and returns a paged item list whose count
 * and page queries share those two values.
 */
package bb.gui.wo.disassembleworkorder;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.eng.part.PartTypeWithAllComboBox;
import bb.gui.server.WorkOrderServerActionManager;
import bb.gui.swing.PartNumberBrowsePane;
import bb.gui.swing.homepage.HomePageDoubleRowSearchPane;
import bb.gui.wo.WorkOrderUtil;

import java.util.Collection;

public class DiassembleWorkOrderHomePageByPNSearchPane   extends HomePageDoubleRowSearchPane
{
	public DiassembleWorkOrderHomePageByPNSearchPane()
	{
		super(WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.PN"), WorkOrderUtil.getString("WorkOrderHomePageByPNSearchPane.Type"), new PartNumberBrowsePane(), new PartTypeWithAllComboBox(),WorkOrderUtil.getString("DiassembleWorkOrderHomePageByPNSearchPane.2SearchDWObyPart"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException
	{
		// The text is trimmed and both values are captured as finals when the search runs. Later
		// pages reuse them even if the home page fields change.
		final String partNumberRegex = ((PartNumberBrowsePane)super.getComponentOne()).getText().trim();
		// The combo's selected item is sent as its toString value.
		final String partType = ((PartTypeWithAllComboBox)super.getComponentTwo()).getSelectedItem().toString();
		DisassembleWorkOrderItemListUI listUI = new DisassembleWorkOrderItemListUI()
		{
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException
			{
				return WorkOrderServerActionManager.getInstance().findDisassembleWorkOrderListResultsByPN(partNumberRegex, 
																												partType, 
																												firstIndex, 
																												maxLength);
			}

			@Override
			public int getTotalCount() throws ServerActionException
			{
				// The same two values as the page query are used here, so the total row count
				// matches the pages fetched.
				return WorkOrderServerActionManager.getInstance().getDisassembleWorkOrderListResultsByPNCount(partNumberRegex, 
																												partType);
				
			}
			

			
		};
		// The title and header both use the search label rather than the entered part number.
		listUI.setTitle(WorkOrderUtil.getString("DiassembleWorkOrderHomePageByPNSearchPane.2SearchDWObyPart"));
		listUI.setHeaderTitle(WorkOrderUtil.getString("DiassembleWorkOrderHomePageByPNSearchPane.2SearchDWObyPart"));
		return listUI;
	}
	

}
