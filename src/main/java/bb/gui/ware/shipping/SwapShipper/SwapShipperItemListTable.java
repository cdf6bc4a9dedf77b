/*
 * Sets up the columns for the item table of a swap shipper list. Each ElementAttribute pairs a
 * bb2.-prefixed element property with a localized header and, for most columns, a renderer. The
 * whole list is registered on this table in the constructor, and initExtendColumn runs after that.
 */
package bb.gui.ware.shipping.SwapShipper;

import bb.gui.base.GeneralUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.ControlledDecimalRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 * SwapShipperItemList的table。
 * 
 */
public class SwapShipperItemListTable extends HyperElementTable {

	public SwapShipperItemListTable() {
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();

		// Every property key begins with "bb2.", so "swapQty" is registered as "bb2.swapQty".
		String string = "bb2.";
		list.add(createClientProperty(string + "swapShipperNumber", WareHouseUtil
				.getString("SwapShipperListUI.SwapShipperNumber"), false, new ShipperRenderer()));
		list.add(createClientProperty(string + "swapShipperItemNumber", GeneralUtil.getString("General.Item"), false));
		// The part column uses one composite key string that names BB2Part and three of its
		// properties, and BB2PartRenderer draws it.
		list.add(createClientProperty(string + "Object:bb.common.BB2Part:partNumber+partType+partFrom",
				WareHouseUtil.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
		list.add(createClientProperty(string + "description", GeneralUtil.getString("PartDescription"), false, true));
		list.add(createClientProperty(string + "swapQty", PurchasingUtil.getString("SwapOrderItemTable.SwapQty"), false,
				new ControlledDecimalRenderer()));
		list.add(createClientProperty(string + "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"),
				false, new ControlledDecimalRenderer()));
		list.add(createClientProperty(string + "receivedQty",
				WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new ControlledDecimalRenderer()));

		// The cost columns use CostControlledDecimalRenderer, unlike the quantity columns above,
		// which use ControlledDecimalRenderer.
		list.add(createClientProperty(string + "avgCost", GeneralUtil.getString("General.AvgCost"), false,
				new CostControlledDecimalRenderer()));
		list.add(createClientProperty(string + "stdCost", GeneralUtil.getString("General.StdCost"), false,
				new CostControlledDecimalRenderer()));
		list.add(createClientProperty(string + "itemComments", GeneralUtil.getString("General.Comments"), false, true));
		list.add(createClientProperty(string + "status", GeneralUtil.getString("General.Status"), false,
				new StatusRenderer()));
		// Registration comes first so that initExtendColumn runs against the full attribute list.
		registerElementClassAttributes(list);
		initExtendColumn();
	}

}
