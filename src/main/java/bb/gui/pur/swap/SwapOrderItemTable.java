/*
 * Shows the items of one swap order as a table of SwapOrderItemVO rows with a description area per
 * row. The constructor registers the columns and a strikethrough rule for cancelled items.
 * getDescriptionForRow supplies the description, comments and private notes entries for a row.
 */
package bb.gui.pur.swap;

import bb.common.SwapOrderItemVO;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.GeneralUtil;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import twaver.ElementAttribute;

public class SwapOrderItemTable extends HyperElementWithDescriptionTable {

	public SwapOrderItemTable() {

		ArrayList<ElementAttribute> allAttributes = new ArrayList<ElementAttribute>();
		// Column keys are bb2. plus a property of SwapOrderItemVO. Unlike SwapOrderItemListUI, the
		// item number comes from the nested pk.swapOrderItem, the status column reads status
		// rather than itemStatus, and quantity columns use RightRenderer.
		String prefix = "bb2.";

		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "pk.swapOrderItem", GeneralUtil.getString("General.Item"),false));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "Object:bb.common.BB2Part:partNumber+partType+partFrom", WareHouseUtil.getString( "TransferOrderItemsTable.PartNumber" ), false, new BB2PartRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "swapQty", PurchasingUtil.getString("SwapOrderItemTable.SwapQty"), false, new RightRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "shippedQty", WareHouseUtil.getString("TransferOrderItemsTable.ShippedQty"), false, new RightRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "receivedQty", WareHouseUtil.getString("TransferOrderItemsTable.ReceivedQty"), false, new RightRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "avgCost", GeneralUtil.getString("General.AvgCost"), false,new CostControlledDecimalRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "stdCost", GeneralUtil.getString("General.StdCost"), false, new CostControlledDecimalRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "deliveryDate", WareHouseUtil.getString("TransferOrderItemsTable.DeliveryDate"), false, new DateRenderer()));
		// Delay days is a number, drawn right-aligned like the quantity columns.
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "delayDays", WareHouseUtil.getString("TransferOrderItemsTable.DelayDays"), false, new RightRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "desiredDate", WareHouseUtil.getString("TransferOrderItemsTable.ArrivalDate"), false, new DateRenderer()));
		allAttributes.add(HyperElementTable.createClientProperty(prefix
				+ "status", GeneralUtil.getString("General.Status"), false, new StatusRenderer()));
		registerElementClassAttributes(allAttributes);
		initExtendColumn();
		// Strikes through a SwapOrderItemVO row only when its status equals CANCELLED ignoring
		// case. A null status and rows of other classes are not struck through.
		StrikethroughFilter filter = new StrikethroughFilter() {
			public boolean needStrikethrough(Object obj) {
				if (obj instanceof SwapOrderItemVO) {
					SwapOrderItemVO vo = (SwapOrderItemVO) obj;
					if (vo == null) {
						return false;
					} else {
						if ("CANCELLED".equalsIgnoreCase(vo.getStatus())) { //$NON-NLS-1$
							return true;
						} else {
							return false;
						}

					}
				}
				return false;
			}

		};
		setStrikethroughFilter(filter);

	}

	/**
	 * Casts the node's user object to SwapOrderItemVO, so a node holding another type throws
	 * ClassCastException. The description entry is always put, even when its value is null.
	 * Comments and notes are added only when ClientUtil.isNullObject returns false for them, so a
	 * row without them gives a map with one entry.
	 */
	public Map<String, String> getDescriptionForRow(BB2Node node) {
		SwapOrderItemVO itemVo = (SwapOrderItemVO) node.getUserObject();
		Map<String, String> result = new HashMap<String, String>();
		result.put(description, itemVo.getDescription());
		//comments
		if (!ClientUtil.isNullObject(itemVo.getItemComments())) {
			String cmt = itemVo.getItemComments();
			result.put(comments, cmt);
		}
		//notes
		if (!ClientUtil.isNullObject(itemVo.getItemPrivateNotes())) {
			String priNotes = itemVo.getItemPrivateNotes();
			result.put(notes, priNotes);
		}
		return result;
	}
}
