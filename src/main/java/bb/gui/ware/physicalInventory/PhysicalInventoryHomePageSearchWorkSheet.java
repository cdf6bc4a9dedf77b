/*
 * Home-page search pane with no input rows that returns a paged list of all physical inventory
 * worksheets.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class PhysicalInventoryHomePageSearchWorkSheet 
extends HomePageBaseSearchPane {

    public PhysicalInventoryHomePageSearchWorkSheet() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageSearchWorkSheet.2SearchPhysicalInventoryWorkSheet"));//$NON-NLS-1$
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The list view takes its total from getPhysicalWorkSheetListResultsCount and each page
        // from findPhysicalWorkSheetListResults, using the first index and length it asks for;
        // neither call takes a filter.
        PhysicalInventoryWorkSheetListUI ui = new PhysicalInventoryWorkSheetListUI() {
        	
            public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
		    	return WarehouseServerActionManager.getInstance().findPhysicalWorkSheetListResults(firstIndex,length); 
            }
    
            public int getTotalCount() throws ServerActionException {
    			return WarehouseServerActionManager.getInstance().getPhysicalWorkSheetListResultsCount();
            }

			public String getHeaderTitle() {
				return WareHouseUtil.getString("PhysicalInventoryHomePageSearchWorkSheet.PhysicalInventoryCount");//$NON-NLS-1$
			}
        };
        return ui;
    }

}
