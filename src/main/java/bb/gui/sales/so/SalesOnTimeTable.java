/*
 * Defines the columns of a monthly sales on-time table over BB2Node elements. Six columns compare
 * sales due by original date with sales shipped on time, and a further column holds the value not
 * shipped on time. Between these sits one composite column that pairs the quantity not shipped on
 * time with a day count through QtyperQty. The user's price permission only changes how that
 * composite column is rendered.
 */
package bb.gui.sales.so;

import bb.gui.base.BB2Node;
import bb.gui.base.QtyperQty;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.PriceControlledDecimalRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.QtyperQtyEditor;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class SalesOnTimeTable extends HyperElementTable {

	public SalesOnTimeTable() {
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
		String packNMName = "bb2.";

		list.add(createClientProperty(packNMName + "month", SalesUtil.getString("SalesOnTimeTable.Time"), false));
		// Amount and margin columns use the price-controlled renderer, while the two item count
		// columns and the month use the default rendering.
		list.add(createClientProperty(packNMName + "salesTotal", SalesUtil.getString("SalesOnTimeTable.SODuebyOriginalDate"), false, new PriceControlledDecimalRenderer()));
		list.add(createClientProperty(packNMName + "salesItemCount", SalesUtil.getString("SalesOnTimeTable.SOItemsDuebyOriginalDate"), false));
		list.add(createClientProperty(packNMName + "salesMarginPct", SalesUtil.getString("SalesOnTimeTable.GrossMarginbyOriginalDate"), false, new PriceControlledDecimalRenderer()));

		list.add(createClientProperty(packNMName + "shippedTotalOnTime", SalesUtil.getString("SalesOnTimeTable.SOShippedOnTime"), false, new PriceControlledDecimalRenderer()));
		list.add(createClientProperty(packNMName + "shippedItemCount", SalesUtil.getString("SalesOnTimeTable.SOItemsShippedOnTime"), false));
		list.add(createClientProperty(packNMName + "shippedMarginPct", SalesUtil.getString("SalesOnTimeTable.GrossMarginbyShippedOnTime"), false, new PriceControlledDecimalRenderer()));

		// Both branches bind the same property, type and editor; only the renderer differs,
		// right-aligned for users with price permission and price-controlled otherwise.
		if (PermissionPanel.havePricePermission()) {
			// The key "bb2.Object:<QtyperQty class>:notShippedOnTimeQty+days" names one object
			// column built from two properties. The editor string gives the editor class after
			// "@", then four "|"-separated fields ending with the same two property names.
			list.add(createClientProperty(packNMName + "Object" + ":" + QtyperQty.class.getName() + ":" + "notShippedOnTimeQty+days", SalesUtil.getString("SalesOnTimeTable.NotShippedOnTimeQtyDays"),
					false, QtyperQty.class, new RightRenderer(), QtyperQtyEditor.class.getName() + "@" + "true" + "|" + "false" + "|" + "notShippedOnTimeQty" + "|" + "days"));
		} else {
			list.add(createClientProperty(packNMName + "Object" + ":" + QtyperQty.class.getName() + ":" + "notShippedOnTimeQty+days", SalesUtil.getString("SalesOnTimeTable.NotShippedOnTimeQtyDays"),
					false, QtyperQty.class, new PriceControlledDecimalRenderer(), QtyperQtyEditor.class.getName() + "@" + "true" + "|" + "false" + "|" + "notShippedOnTimeQty" + "|" + "days"));
		}

		list.add(createClientProperty(packNMName + "notShippedOnTimeTotal", SalesUtil.getString("SalesOnTimeTable.NotShippedOnTimeTotal"), false, new PriceControlledDecimalRenderer()));
		// All columns must be in the list before registration, and initExtendColumn runs after it.
		registerElementClassAttributes(BB2Node.class, list);
		initExtendColumn();
	}

}
