/*
 * A home page search that lists every warehouse, with no filter applied. The result list pages
 * through the server: it asks for the total count, then fetches each slice by first index and
 * length.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class WarehouseHomepageAllWarehousePane extends HomePageBaseSearchPane {
	public WarehouseHomepageAllWarehousePane() {
		super(WareHouseUtil.getString("WarehouseHomepageAllWarehousePane.Search"));
	}

	public ClientUI getSearchResultUI() throws ServerActionException {
        return new WarehouseListUI() {
			public int getTotalCount() throws ServerActionException {
				return WarehouseServerActionManager.getInstance().getAllWarehousesCount();
			}
			public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
				return WarehouseServerActionManager.getInstance().findAllWarehouses(firstIndex, maxLength);
			}
			public String getHeaderTitle() {
				return WareHouseUtil.getString("WarehouseHomepageAllWarehousePane.Title");
			}
		};
	}
}
