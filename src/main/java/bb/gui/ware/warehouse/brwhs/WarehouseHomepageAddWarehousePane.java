/*
 * A home page entry that opens the warehouse add form in a dialog titled with the add-warehouse
 * text.
 */
package bb.gui.ware.warehouse.brwhs;

import bb.gui.base.AddActionPane;
import bb.gui.swing.homepage.HomePageAddPane;
import bb.gui.ware.WareHouseUtil;

public class WarehouseHomepageAddWarehousePane extends HomePageAddPane {
	public AddActionPane getAddActionPane() {
		return new WarehouseAddPane();
	}

	public String getAddUiTitle() {
		return WareHouseUtil.getString("WarehouseHomepageAddWarehousePane.Title");
	}
}
