/*
 * Builds the MRP table of open work order lines for one MRP item. The constructor registers
 * BB2Node columns for work order, part, quantities, reference documents and dates. It then
 * attaches a data box listener that computes each added row's deliveryDate text. Rows whose work
 * order and item number match the MRP item's short or late key show that text in red HTML.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.WorkOrderOnOrderResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOnOrderByWOTable extends MRPUITable {
	public MRPUIOnOrderByWOTable() {
		// Delegates with a null MRP item; highlighting happens only when the inherited mrp field
		// is non-null.
		this(null);
	}
	
	public MRPUIOnOrderByWOTable(MrpItemResult mrpItem) {
		super(mrpItem);
		// Each entry pairs a property key with a header from the purchasing bundle and a renderer,
		// or a flag for the description column.
		ArrayList<ElementAttribute> attributes = new ArrayList<>();
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.gui.base.OrderPK(java.lang.Object):workOrderItemPk",
						PurchasingUtil.getString("SingleMrpUITables.WO_2"), false,
						new SingleRefDocRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.common.BB2Part:partPk+partFrom",
						PurchasingUtil.getString("SingleMrpUITables.Part_4"), false,
						new BB2PartRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty("bb2.description",
						PurchasingUtil.getString("SingleMrpUITables.Description_2"), false,
						true));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityOrdered", PurchasingUtil.getString("SingleMrpUITables.Qty_2"), false,
				new NumberRenderer()));
		// The assembled quantity sits between ordered and short, where the purchase order table
		// shows quantity received.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityAsm", PurchasingUtil.getString("SingleMrpUITables.QtyAsm_2"), false,
				new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityOnOrder", PurchasingUtil.getString("SingleMrpUITables.Short_2"), false,
				new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.refDoc1",
				PurchasingUtil.getString("SingleMrpUITables.RefDoc1_2"), false, new SingleRefDocRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.refDoc2",
				PurchasingUtil.getString("SingleMrpUITables.RefDoc2_2"), false, new SingleRefDocRenderer()));
		// Filled by the listener below through the same deliveryDate key, not read from a bb2
		// property.
		attributes.add(HyperElementTable.createClientProperty(
				"deliveryDate", PurchasingUtil.getString("SingleMrpUITables.Delivery_2"), false, new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"),
				false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty("bb2.id",
				PurchasingUtil.getString("SingleMrpUITables.Vendor_2"), false, new VendorRenderer()));
		
		// Applies the column list to BB2Node elements of this table.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		// Nodes added before this listener is attached would not get a deliveryDate value.
		getDataBox().addDataBoxListener(new DataBoxAdapter(){
			public void elementAdded(DataBoxEvent e) {
				BB2Node node = (BB2Node) e.getElement();
				// Requires a WorkOrderOnOrderResult user object; other types throw
				// ClassCastException.
				WorkOrderOnOrderResult onOrderResult = (WorkOrderOnOrderResult) node.getUserObject();
				// highlight the row that the MRP item reports as short or late
				boolean isProblem = false;
				if (mrp != null) {
					// Both work order number and item number must equal the short key's order and
					// item numbers, ignoring case. For example, a short key of WO7 item 1 flags
					// wo7 item 1 only. Those row numbers must be non-null, since they are
					// dereferenced.
					if (mrp.getShortItemPk() != null && 
						onOrderResult.getWorkOrderItemPk().getWorkOrderNumber().equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())&&
						onOrderResult.getWorkOrderItemPk().getWorkOrderItemNumber().equalsIgnoreCase(mrp.getShortItemPk().getItemNumber()))  
						isProblem = true;
					// Evaluated only when the short key did not match, so each row is flagged at
					// most once.
					if (!isProblem && mrp.getLateItemPk() != null &&
						onOrderResult.getWorkOrderItemPk().getWorkOrderNumber().equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber()) &&
						onOrderResult.getWorkOrderItemPk().getWorkOrderItemNumber().equalsIgnoreCase(mrp.getLateItemPk().getItemNumber()))
						isProblem = true;
				}
				// For a delay of 5 the text is the locale date, " + 5", then the days label
				// appended directly.
				String deliveryInfo = ClientUtil.getDateLocalString(onOrderResult.getDeliveryDate()) + " + " + onOrderResult.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days") ;
				// Flagged rows get an HTML red font wrapper; others keep the plain text.
				if (isProblem) 
					deliveryInfo = "<html><font color=red>" + deliveryInfo + "</font></html>";
				node.putClientProperty("deliveryDate", deliveryInfo);
			}
		});
	}
}
