/*
 * Builds the MRP table of open purchase order lines for one MRP item. The constructor registers
 * the column list for BB2Node rows. It then attaches a data box listener that writes delivery text
 * into each added row's deliveryDate property. The listener compares the row's purchase order and
 * item number with the MRP item's short and late item keys. On a match it wraps the delivery text
 * in red HTML.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.PurchaseOrderOnOrderResult;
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

public class MRPUIOnOrderByPOTable extends MRPUITable {
	/**
	 * Delegates with a null MRP item; highlighting depends only on whether the inherited mrp field
	 * is non-null when rows arrive.
	 */
	public MRPUIOnOrderByPOTable() {
		this(null);
	}
	
	public MRPUIOnOrderByPOTable(MrpItemResult mrpItem) {
		super(mrpItem);
		// Each entry pairs a property key with a header from the purchasing resource bundle and a
		// renderer, or a flag for the description column.
		ArrayList<ElementAttribute> attributes = new ArrayList<>();
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.gui.base.OrderPK(java.lang.Object):purchaseOrderItemPk",
						PurchasingUtil.getString("SingleMrpUITables.PO_1"), false,
						new SingleRefDocRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.common.BB2Part:partPk+partFrom",
						PurchasingUtil.getString("SingleMrpUITables.Part_4"), false,
						new BB2PartRenderer()));
		attributes.add(HyperElementTable
				.createClientProperty("bb2.description",
						PurchasingUtil.getString("SingleMrpUITables.Description_1"), false,
						true));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityOrdered", PurchasingUtil.getString("SingleMrpUITables.Qty_1"), false,
				new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityReceived", PurchasingUtil.getString("SingleMrpUITables.QtyRec_1"),
				false, new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityOnOrder",PurchasingUtil.getString("SingleMrpUITables.Short_1"), false,
				new NumberRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.refDoc1", PurchasingUtil.getString("SingleMrpUITables.RefDoc1_1"), false,
				new SingleRefDocRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.refDoc2", PurchasingUtil.getString("SingleMrpUITables.RefDoc2_1"), false,
				new SingleRefDocRenderer()));
		// This key has no bb2 prefix and is filled by the elementAdded listener below, so renaming
		// it needs the same change in the putClientProperty call.
		attributes.add(HyperElementTable.createClientProperty(
				"deliveryDate", PurchasingUtil.getString("SingleMrpUITables.Delivery_1"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"),
				false, new DateRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.vendorId", PurchasingUtil.getString("SingleMrpUITables.Vendor_1"), false,
				new VendorRenderer()));
		
		// Applies the column list to BB2Node elements of this table.
		registerElementClassAttributes(BB2Node.class, attributes);
		
		initExtendColumn();
		// The listener fires on additions, so only nodes added to the data box after this point
		// get a deliveryDate value.
		getDataBox().addDataBoxListener(new DataBoxAdapter(){
			public void elementAdded(DataBoxEvent e) {
				BB2Node node = (BB2Node) e.getElement();
				// The cast requires each node's user object to be a PurchaseOrderOnOrderResult;
				// any other type throws ClassCastException here.
				PurchaseOrderOnOrderResult onOrderResult = (PurchaseOrderOnOrderResult) node.getUserObject();
				// highlight the row that the MRP item reports as short or late
				boolean isProblem = false;
				if (mrp != null) {
					// A match needs both the order number and the item number to equal the short
					// key's values, ignoring case. For example, a short key of PO100 item 2 flags
					// po100 item 2 but not PO100 item 3. Both row numbers are dereferenced, so
					// they must be non-null.
					if (mrp.getShortItemPk() != null && 
						onOrderResult.getPurchaseOrderItemPk().getPurchaseOrderNumber().equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())&&
						onOrderResult.getPurchaseOrderItemPk().getPurchaseOrderItemNumber().equalsIgnoreCase(mrp.getShortItemPk().getItemNumber()))  
						isProblem = true;
					// The late key is tested only when the short key did not match, so a row
					// matching both is flagged once.
					if (!isProblem && mrp.getLateItemPk() != null &&
						onOrderResult.getPurchaseOrderItemPk().getPurchaseOrderNumber().equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber()) &&
						onOrderResult.getPurchaseOrderItemPk().getPurchaseOrderItemNumber().equalsIgnoreCase(mrp.getLateItemPk().getItemNumber()))
						isProblem = true;
				}
				// A delay of 3 yields the locale date string, then " + 3", then the days label
				// appended with no added space.
				String deliveryInfo = ClientUtil.getDateLocalString(onOrderResult.getDeliveryDate()) + " + " + onOrderResult.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days") ;
				// Problem rows get the same text inside an HTML red font tag; other rows keep the
				// plain string.
				if (isProblem) 
					deliveryInfo = "<html><font color=red>" + deliveryInfo + "</font></html>";
				node.putClientProperty("deliveryDate", deliveryInfo);
			}
		});
		
	}
}
