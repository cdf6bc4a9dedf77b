/*
 * Lists swap shippers by naming SwapShipperListResult as the result class, wiring a
 * SwapShipperActionManager to this UI and building a HyperElementTable with thirteen columns.
 * Unlike the item list, this table is built inline by createTable rather than in a table subclass,
 * and each call returns a new instance.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.common.SwapShipperListResult;
import bb.gui.StringUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.TimeRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.swing.renderer.SwapOrderRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

/**
 * 一般列表的UI类。
 * 
 */
public abstract class SwapShipperListUI extends AbstractListUI {

	protected Class getVOClass() {
		return SwapShipperListResult.class;
	}

	protected AbstractActionManager createActionManager() {
		return new SwapShipperActionManager(this);
	}

	protected TTable createTable() {
		HyperElementTable table = new HyperElementTable();
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();

		String string = "bb2.";
		list.add(HyperElementTable.createClientProperty(string + "swapShipperNumber", WareHouseUtil
				.getString("SwapShipperListUI.SwapShipperNumber"), false, new ShipperRenderer()));
		list.add(HyperElementTable.createClientProperty(string + "swapOrderNumber", WareHouseUtil
				.getString("SwapShipperListUI.SwapOrderNumber"), false, new SwapOrderRenderer()));
		// The renderer here is given as a class-name string, "bb.gui.swing.TimeRenderer@false",
		// built from TimeRenderer.class.getName() plus "@" and false. The shippedDate column below
		// uses the same form.
		list.add(HyperElementTable.createClientProperty(string + "adate", WareHouseUtil
				.getString("SwapShipperListUI.Adate"), false, TimeRenderer.class.getName() + "@" + false));
		// Header texts reused from general-pane keys pass through StringUtil.removeLastColon
		// before they become column titles. The shipVia column below takes its header from a
		// print-generator key without that step.
		list.add(HyperElementTable.createClientProperty(string + "carrier", StringUtil.removeLastColon(WareHouseUtil
				.getString("TransferOrderGeneralPane.Carrier")), false));
		list.add(HyperElementTable.createClientProperty(string + "carrierAccount", StringUtil
				.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.CarrierAccount")), false));
		list.add(HyperElementTable.createClientProperty(string + "incoterm", StringUtil.removeLastColon(WareHouseUtil
				.getString("TransferOrderGeneralPane.Incoterm")), false));
		list.add(HyperElementTable.createClientProperty(string + "incotermPlacePort", StringUtil
				.removeLastColon(WareHouseUtil.getString("TransferOrderGeneralPane.IncotermPlacePort")), false));
		list.add(HyperElementTable.createClientProperty(string + "shipVia", WareHouseUtil
				.getString("ReceiverUIPrintWarehouseGenerator.ShipVia"), false));
		// The vendor id column gets VendorRenderer. The vendor name column uses the boolean
		// overload instead of a renderer, as the comments column does.
		list.add(HyperElementTable.createClientProperty(string + "vendorId", StringUtil.removeLastColon(PurchasingUtil
				.getString("SwapOrderGeneralPane.VendId")), false, new VendorRenderer()));
		list.add(HyperElementTable.createClientProperty(string + "vendorName", StringUtil.removeLastColon(PurchasingUtil
				.getString("SwapOrderGeneralPane.VendName")), false, true));

		list.add(HyperElementTable.createClientProperty(string + "shippedDate", WareHouseUtil
				.getString("TransferShipperListUI.ShippedDate"), false, TimeRenderer.class.getName() + "@" + false));

		list.add(HyperElementTable.createClientProperty(string + "comments", GeneralUtil.getString("General.Comments"),
				false, true));
		list.add(HyperElementTable.createClientProperty(string + "status", GeneralUtil.getString("General.Status"),
				false, new StatusRenderer()));
		// Attributes are registered before initExtendColumn runs, and the list UI receives the
		// populated table.
		table.registerElementClassAttributes(list);
		table.initExtendColumn();
		return table;
	}
}
