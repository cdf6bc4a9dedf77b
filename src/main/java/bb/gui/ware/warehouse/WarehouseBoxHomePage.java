/*
 * Home page for the warehouse box work flow, giving its network name and a title read from
 * warehouse resource strings.
 */
package bb.gui.ware.warehouse;

import bb.gui.base.NetWorkHomePage;
import bb.gui.ware.WareHouseUtil;

public class WarehouseBoxHomePage extends NetWorkHomePage{

	
	
	protected String getNetWorkName() {
		return "Warehouse Box Work Flow";
	}

	
	
	public String getTitle() {
		return  WareHouseUtil.getString("WarehouseBoxHomePage.WarehouseBoxGraphic");
	}

}
