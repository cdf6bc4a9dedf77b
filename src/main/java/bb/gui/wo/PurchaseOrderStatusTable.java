/*
 * Defines the columns of a table of purchase order items. Each column binds a client property of
 * the row elements to a localized header and a cell renderer. The columns appear in this order:
 * PO, item, part, description, project, quantity, required date, arrival date, received quantity
 * and status. The attribute list is registered for BB2Node elements, and then the extend-column
 * setup runs. The columns therefore apply to BB2Node elements whose client properties use these
 * bb2. keys.
 */
package bb.gui.wo;

import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.StatusRenderer;
import bb.gui.swing.renderer.PartPrintPartTypeRenderer;
import bb.gui.swing.renderer.PoRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PurchaseOrderStatusTable extends HyperElementTable {

	public PurchaseOrderStatusTable() {

		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

		// Each entry passes the property key, the header text, false for the flag, and the
		// renderer that draws that column's cells.
		attributes.add(HyperElementTable.createClientProperty("bb2.poNumber", PurchasingUtil.getString("PurchaseOrderItemListResult.PO"), false,
				new PoRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.poItemNumber", PurchasingUtil.getString("PurchaseOrderItemListResult.Item"), false,
				new CenteredRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.partPk", PurchasingUtil.getString("PurchaseOrderItemListResult.Part"), false,
				new PartPrintPartTypeRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.itemDescription", PurchasingUtil.getString("PurchaseOrderItemListResult.PartDescription"), false,
				new LeftRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.project", PurchasingUtil.getString("POStatisticsListUI.Project"), false,
				new LeftRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.orderQty", PurchasingUtil.getString("PurchaseOrderItemListResult.Qty"), false,
				new RightRenderer()));

		// The required-date column reads bb2.deleveryDate and the arrival column reads
		// bb2.arriveDate, and both are drawn through DateRenderer.
		attributes.add(HyperElementTable.createClientProperty("bb2.deleveryDate", PurchasingUtil.getString("RTVItemTable.DateReq"), false,
				new DateRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false,
				new DateRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.receivedQty", PurchasingUtil.getString("PurchaseOrderItemListResult.QtyRec"), false,
				new RightRenderer()));

		attributes.add(HyperElementTable.createClientProperty("bb2.poItemStatus", PurchasingUtil.getString("PurchaseOrderItemListResult.Status"), false,
				new StatusRenderer()));

		// All ten attributes are registered together for BB2Node, so a new column needs its entry
		// added to the list above, before this call.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}

}
