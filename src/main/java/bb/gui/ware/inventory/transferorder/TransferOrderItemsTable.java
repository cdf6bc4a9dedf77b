/*
 * Defines the item grid for a transfer order. The constructor registers thirteen columns, each
 * bound to a "bb2."-prefixed property of the row object, with a localized header and, for most, a
 * renderer for numbers, costs, dates, parts or status, then calls initExtendColumn.
 * getDescriptionForRow supplies the extra description text for a row from its TransferOrderItemVO.
 * TransferOrderPrintGenerator reuses this table for both its PDF and spreadsheet item lists.
 */
package bb.gui.ware.inventory.transferorder;

import bb.common.TransferOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class TransferOrderItemsTable extends HyperElementWithDescriptionTable {

	/**
	 * Column order here is the display and print order. The PDF widths in
	 * TransferOrderPrintGenerator are matched to these columns by position, so adding, removing or
	 * moving a column means changing that array too.
	 */
	public TransferOrderItemsTable() {
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
		String pre = "bb2.";

		list.add(HyperElementTable.createClientProperty(pre
				+ "pk.transferOrderItemNumber", GeneralUtil.getString("General.Item"),
				false));
		list.add(HyperElementTable.createClientProperty(pre + "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil
				.getString("TransferOrderItemsTable.PartNumber"), false, new BB2PartRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "transferQty", WareHouseUtil
				.getString("TransferOrderItemsTable.TransferQty"), false, new NumberRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "shippedQty", WareHouseUtil
				.getString("TransferOrderItemsTable.ShippedQty"), false, new NumberRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "receivedQty", WareHouseUtil
				.getString("TransferOrderItemsTable.ReceivedQty"), false, new NumberRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "avgCost",
				GeneralUtil.getString("General.AvgCost"), false, new CostControlledDecimalRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "stdCost",
				GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "deliveryDate", WareHouseUtil
				.getString("TransferOrderItemsTable.DeliveryDate"), false, new DateRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "delayDays", WareHouseUtil
				.getString("TransferOrderItemsTable.DelayDays"), false, new NumberRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "desiredDate", WareHouseUtil
				.getString("TransferOrderItemsTable.ArrivalDate"), false, new DateRenderer()));
		list.add(HyperElementTable.createClientProperty(pre + "fromLocation", WareHouseUtil
				.getString("TransferOrderItemsTable.FromLocation"), false, true));
		list.add(HyperElementTable.createClientProperty(pre + "toLocation", WareHouseUtil
				.getString("TransferOrderItemsTable.ToLocation"), false, true));
		list.add(HyperElementTable.createClientProperty(pre + "status",
				GeneralUtil.getString("General.Status"), false, new StatusRenderer()));

		// Registration comes first so that initExtendColumn runs against the complete column set.
		registerElementClassAttributes(list);
		initExtendColumn();
	}

	@Override
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		// Rows must carry a TransferOrderItemVO as their user object; any other type makes this
		// cast throw ClassCastException.
		TransferOrderItemVO vo = (TransferOrderItemVO) node.getUserObject();
		Map<String, String> result = new HashMap<String, String>();
		// The description entry is always put, even when its value is null. Comments and notes are
		// added only when ClientUtil.isNullObject rejects them, so an item with neither yields a
		// map holding only the description key.
		result.put(description, vo.getDescription());
		if (!ClientUtil.isNullObject(vo.getItemComments())) {
			result.put(comments, vo.getItemComments());
		}
		if (!ClientUtil.isNullObject(vo.getItemPrivateNotes())) {
			result.put(notes, vo.getItemPrivateNotes());
		}
		return result;
	}
}
