/*
 * Defines a table of sales order items for a part, with one column set when showing usage and
 * another when showing demand. Both sets start with the order number and item and end with
 * delivery date, customer id and customer PO. In between, usage mode adds ordered, shipped and
 * in-SIP quantities plus an editable locations column, while demand mode adds a single demand
 * quantity. The columns are registered for BB2Node rows before initExtendColumn runs.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.SORenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOnDemandSalesOrderTable extends HyperElementTable {

	/**
	 * The isUsage flag is fixed at construction, so switching views needs a new table. For
	 * example, true yields 2 + 4 + 3 = 9 columns and false yields 2 + 1 + 3 = 6.
	 */
	public PartOnDemandSalesOrderTable(boolean isUsage) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.salesOrderItemPk.salesOrderNumber", EngineeringUtil
						.getString("PartOnDemandSalesOrderTable.SO"), false,
				new SORenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.salesOrderItemPk.salesOrderItemNumber", EngineeringUtil
						.getString("PartOnDemandSalesOrderTable.Item"), false,
				new CenteredRenderer()));
		// usage view shows order progress and editable locations, otherwise only the demand
		if (isUsage) {
			// The table is made editable only in usage mode. In demand mode no column here is
			// editable and setEditable is not called.
			setEditable(true);
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.quantityOrdered", SalesUtil
							.getString("SalesOrderGroupByPartListUI.OnOrder"),
					false, new RightRenderer()));
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.quantityShipped", SalesUtil
							.getString("ShipperTable.QtyShipped"), false,
					new RightRenderer()));
			// The property path is used exactly as written, and it must match the row object's
			// property for the column to show values.
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.quantituInSip", SalesUtil
							.getString("SalesOrderItemsTable.SIP"), false,
					new RightRenderer()));
			// The only editable column, with a map renderer and map editor given by class name
			// instead of instances.
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.locations", WareHouseUtil
							.getString("ReceiverItemTable.Location"), true,
					null, MapRenderer.class.getName(), MapEditor.class
							.getName()));
		} else {
			attributes.add(HyperElementTable.createClientProperty(
					"bb2.quantityOnDemand", EngineeringUtil
							.getString("PartOnDemandSalesOrderTable.Demand"),
					false, new RightRenderer()));
		}
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.deliveryDate", EngineeringUtil
						.getString("PartOnDemandSalesOrderTable.Delivery"),
				false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerId", EngineeringUtil
						.getString("PartOnDemandSalesOrderTable.Customer"),
				false, new CVAddressRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.customerPo", EngineeringUtil
						.getString("PartOnDemandSalesOrderTable.CustomerPO"),
				false, new CenteredRenderer()));
		// Registration happens after every attribute is added, so the mode-specific columns have
		// to be chosen before this call.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}

}
