/*
 * Builds the MRP table of orphaned sales order lines for one MRP item. The constructor registers
 * BB2Node columns for order, part, ordered, shipped and unshipped quantities, reference documents,
 * dates and demand quantity. It then attaches a data box listener that writes each added row's
 * deliveryDate text. Rows whose sales order and item number match the MRP item's short or late key
 * show that text in red HTML.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.SalesOrderOrphanedResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOrphanedSOTable extends MRPUITable {
	public MRPUIOrphanedSOTable() {
		// Delegates with a null MRP item; rows are highlighted only when the inherited mrp field
		// is non-null.
		this(null);
	}
	
	public MRPUIOrphanedSOTable(MrpItemResult mrpItem) {
		super(mrpItem);
		// Headers come from the purchasing bundle using the _5 key suffix, except the arrival date
		// and demand quantity headers.
		ArrayList<ElementAttribute> attributes = new ArrayList<>();
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.gui.base.OrderPK(java.lang.Object):salesOrderItemPk",
						PurchasingUtil.getString("SingleMrpUITables.SO_5"), false,
						new SingleRefDocRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.common.BB2Part:partPk+partFrom",
						PurchasingUtil.getString("SingleMrpUITables.Part_4"), false,
						new BB2PartRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty("bb2.description",
						PurchasingUtil.getString("SingleMrpUITables.Description_5"), false,
						true));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityOrdered", PurchasingUtil.getString("SingleMrpUITables.Qty_5"), false,
				new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityShipped", PurchasingUtil.getString("SingleMrpUITables.QtyShipped_5"), false,
				new NumberRenderer()));
		// The short column here reads the not-shipped quantity rather than a quantity on order.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityNotShipped", PurchasingUtil.getString("SingleMrpUITables.Short_5"), false,
				new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.refDoc1",
				PurchasingUtil.getString("SingleMrpUITables.RefDoc1_5"), false,
				new SingleRefDocRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2",
				PurchasingUtil.getString("SingleMrpUITables.RefDoc2_5"), false,
				new SingleRefDocRenderer()));
		// The listener below supplies this value through the matching deliveryDate key.
		attributes.add(HyperElementTable.createClientProperty(
				"deliveryDate", PurchasingUtil.getString("SingleMrpUITables.Delivery_5"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"),
				false, new DateRenderer()));
		// Demand quantity uses NumberwithTwoRenderer while the other quantity columns use
		// NumberRenderer.
		attributes.add(HyperElementTable.createClientProperty("bb2.quantityOnDemand",
				PurchasingUtil.getString("SingleMrpUITables.DemandQty"), false,
				new NumberwithTwoRenderer()));
		
		// Applies the column list to BB2Node elements of this table.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		// Only nodes added to the data box after this call get deliveryDate text.
		getDataBox().addDataBoxListener(new DataBoxAdapter(){
			public void elementAdded(DataBoxEvent e) {
				BB2Node node = (BB2Node) e.getElement();
				// The user object must be a SalesOrderOrphanedResult or this cast throws
				// ClassCastException.
				SalesOrderOrphanedResult onOrderResult = (SalesOrderOrphanedResult) node.getUserObject();
				// highlight the row that the MRP item reports as short or late
				boolean isProblem = false;
				if (mrp != null) {
					// Both the sales order number and the item number must equal the short key's
					// order and item numbers, ignoring case. For example, a key of SO12 item 3
					// flags so12 item 3 but not SO12 item 4. The row's numbers must be non-null.
					if (mrp.getShortItemPk() != null && 
						onOrderResult.getSalesOrderItemPk().getSalesOrderNumber().equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())&&
						onOrderResult.getSalesOrderItemPk().getSalesOrderItemNumber().equalsIgnoreCase(mrp.getShortItemPk().getItemNumber()))  
						isProblem = true;
					// Runs only when the short key did not match, so a row matching both keys is
					// flagged once.
					if (!isProblem && mrp.getLateItemPk() != null &&
						onOrderResult.getSalesOrderItemPk().getSalesOrderNumber().equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber()) &&
						 onOrderResult.getSalesOrderItemPk().getSalesOrderItemNumber().equalsIgnoreCase(mrp.getLateItemPk().getItemNumber()))
						isProblem = true;
				}
				// A delay of 2 produces the locale date, " + 2", then the days label with no space
				// added.
				String deliveryInfo = ClientUtil.getDateLocalString(onOrderResult.getDeliveryDate()) + " + " + onOrderResult.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days") ;
				if (isProblem && !("".equalsIgnoreCase(deliveryInfo)))
					deliveryInfo = "<html><font color=red>" + deliveryInfo + "</font></html>";
				// Stored under deliveryDate whether or not the red HTML wrapper was applied.
				node.putClientProperty("deliveryDate", deliveryInfo);
			}
		});
	}

}
