/*
 * Searches for past-due equipment by a number of days typed into one field, which starts at "1".
 * The value is checked as an integer, converted to hours by toHours and captured by an anonymous
 * list UI, whose paged query and count both use that hour value. Quick-search text in the list
 * goes through the same conversion.
 */
package bb.gui.man.equipment;

import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.i18n.BB2Translator;
import bb.gui.man.ManufacturingUtil;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;
import java.util.Collections;

public class EquipmentHomePageByHoursSearchPane extends HomePageSingleTextFieldSearchPane 
{
	
	public EquipmentHomePageByHoursSearchPane() {
		super(ManufacturingUtil.getString("MaintenanceHomePageByHoursSearchPane.2SearchPastDuebyHour"),true);
		getTextField().setText("1");
	}

	protected ClientUI getSearchResultUI(String input) throws ServerActionException 
	{
		// Non-integer input is rejected here, under the label "Days", and no result UI is
		// returned.
		boolean check = ClientUtil.isInteger("Days", getTextField(), this);
		if(!check)
			return null;
		int h = 0;
		try{
			// input is in days; convert to hours, capping on overflow
			h = toHours(input);
		}
		catch(NumberFormatException e){
			CommonUI.showMessage(this, BB2Translator.getString("ClientUtil.InvalidEntry") + " "+ input );
			return null;
		}
		
		// Final copy so the anonymous list UI below can capture it.
		final int hour = h;
		EquipmentListUI ui = new EquipmentListUI()
		{
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException 
			{
				return ManServerActionManager.getInstance().
						findEquipmentsByHours(hour,firstIndex,maxLength);
			}
			
			public int getTotalCount() throws ServerActionException 
			{
				return ManServerActionManager.getInstance().getEquipmentByHours(hour);
			}
			
		
			public Collection getDataOnQuickSearch(String searchText , int firstIndex, int length)
		    	throws ServerActionException
		    {
		    	// Quick-search text is in days and is converted to hours. Text that is not a
		    	// number gives an empty result.
		    	int value;
		    	try {
		    		value = toHours(searchText);
		    	} catch (NumberFormatException e) {
		    		return Collections.EMPTY_LIST;
		    	}
		    	return ManServerActionManager.getInstance().findEquipmentsByHours(value, firstIndex, length);
		    }
		    
			public int getCountOnQuickSearch(String searchText)
		    	throws ServerActionException
		    {
				int value;
				try {
					value = toHours(searchText);
				} catch (NumberFormatException e) {
					// A count of 0 matches the empty list the data query gives for the same text.
					return 0;
				}
		    	return ManServerActionManager.getInstance().getEquipmentByHours(value);
		    }
		};
		
		ui.setSearchText(input);
		ui.setTitle(ManufacturingUtil.getString("MaintenanceHomePageByHoursSearchPane.Searchmaintenanceinhours"));
		// The header shows hours, not days: input "2" shows 48.
		ui.setHeaderTitle(ManufacturingUtil.getString("MaintenanceHomePageByHoursSearchPane.allequipmentsneed", ""+hour));
		return ui;
	}

	/**
	 * Multiplies days by 24, so "3" gives 72; any negative product, such as -24 from "-1", is
	 * replaced by Integer.MAX_VALUE.
	 */
	private static int toHours(String days) {
		int h = Integer.valueOf(days) * 24;
		return h < 0 ? Integer.MAX_VALUE : h;
	}

}
