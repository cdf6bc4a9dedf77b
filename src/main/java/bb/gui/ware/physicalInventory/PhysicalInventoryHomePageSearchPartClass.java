/*
 * Home-page search pane with no input rows that returns a paged list of all part classes.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;
import bb.gui.ware.physicalInventory.cyclecount.PartClassListUI;

import java.util.Collection;

/** Search PartClass */
public class PhysicalInventoryHomePageSearchPartClass 
extends HomePageBaseSearchPane {

    public PhysicalInventoryHomePageSearchPartClass() {
        super(WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClass.2SearchPartClass"));//$NON-NLS-1$
    }

    /**
     * The view takes its total from getPartClassesCount and each page from findPartClasses, using
     * the list's first index and length. Neither call has a filter, so both cover the same full
     * set.
     */
    public ClientUI getSearchResultUI() throws ServerActionException {
        PartClassListUI ui = new PartClassListUI() {
            public int getTotalCount() throws ServerActionException {
    			return WarehouseServerActionManager.getInstance().getPartClassesCount();
            }

            public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
            	return WarehouseServerActionManager.getInstance().findPartClasses(firstIndex, maxLength);
       		}

			public String getHeaderTitle() {
				return WareHouseUtil.getString("PhysicalInventoryHomePageSearchPartClass.PartClasses");//$NON-NLS-1$
			}
		};
        return ui;
    }
    
}
