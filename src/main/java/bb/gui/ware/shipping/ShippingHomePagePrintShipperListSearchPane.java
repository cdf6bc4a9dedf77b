/*
 * Shows a list of shippers to print with no search criteria. Each call to getSearchResultUI
 * fetches the list from the warehouse server and hands it to a new MyShipperPrintListUI.
 */
package bb.gui.ware.shipping;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

public class ShippingHomePagePrintShipperListSearchPane extends HomePageBaseSearchPane{
	public ShippingHomePagePrintShipperListSearchPane(){
		super(WareHouseUtil.getString("ShippingHomePagePrintShipperListSearchPane.MyShipperPrintList"));
	}
	public ClientUI getSearchResultUI() throws ServerActionException{
		MyShipperPrintListUI ui = new MyShipperPrintListUI();
		// The server result is cast to ArrayList, so any other collection type fails here with
		// ClassCastException.
		ui.setVO((ArrayList)WarehouseServerActionManager.getInstance().getMyShipperPrintList());
		return ui;
	}
}
