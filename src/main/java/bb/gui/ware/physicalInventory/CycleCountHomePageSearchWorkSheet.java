/*
 * Supplies the home-page pane that searches cycle count work sheets. The constructor gives the
 * base pane a localized title, and getSearchResultUI builds a paged list UI whose rows and total
 * count come from the warehouse server.
 */
package bb.gui.ware.physicalInventory;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * Home page of CycleCount. Search work sheet pane, which will list the work
 * sheets.
 * 
 */

public class CycleCountHomePageSearchWorkSheet extends HomePageBaseSearchPane {
    public CycleCountHomePageSearchWorkSheet() {
        super(
            WareHouseUtil.getString("CycleCountHomePageSearchWorkSheet.2SearchCycleCountWorkSheet"));
    }

    public ClientUI getSearchResultUI() throws ServerActionException {
        // The anonymous subclass fills in the paging hooks. queryFromServer passes startRow and
        // pageSize unchanged to the server, and getTotalCount asks the server for the full count.
        // A new list UI is built on every call.
        CycleCountWorkSheetListUI ui = new CycleCountWorkSheetListUI() {
            public Collection queryFromServer(int startRow, int pageSize)
                throws ServerActionException {
                return WarehouseServerActionManager.getInstance()
                    .findCycleWorkSheetListResults(startRow, pageSize);
            }

            public int getTotalCount() throws ServerActionException {
                return WarehouseServerActionManager.getInstance()
                    .getCycleWorkSheetListResultsCount();
            }

            public String getHeaderTitle() {
                return WareHouseUtil
                    .getString("CycleCountHomePageSearchWorkSheet.CycleCountWorkSheet");
            }
        };
        return ui;
    }

}
