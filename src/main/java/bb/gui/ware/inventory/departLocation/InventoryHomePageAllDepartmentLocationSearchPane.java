/*
 * Home-page search entry that loads every department location for backflush from the server and
 * opens them in a new DepartmentLocationUI.
 */
package bb.gui.ware.inventory.departLocation;

import bb.common.DepartmentLocationForBackflushVO;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

public class InventoryHomePageAllDepartmentLocationSearchPane extends HomePageBaseSearchPane {

    public InventoryHomePageAllDepartmentLocationSearchPane() {
        super(WareHouseUtil.getString("DepartmentLocationUI.Title"));
    }

    @Override
    public ClientUI getSearchResultUI() throws ServerActionException {
        // One call from index 0 with Integer.MAX_VALUE as page size returns the full list; a
        // ServerActionException propagates before any window is built.
        ArrayList<DepartmentLocationForBackflushVO> data = (ArrayList)WarehouseServerActionManager.getInstance().findAllDepartmentLocationForBackflushs(0, Integer.MAX_VALUE);
        DepartmentLocationUI ui = new DepartmentLocationUI();
        ui.setVO(data);
        return ui;
    }
}
