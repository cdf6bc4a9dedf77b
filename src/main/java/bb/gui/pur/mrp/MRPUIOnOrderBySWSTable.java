/*
 * Builds the MRP table of open swap shipper lines for one MRP item. The constructor registers
 * BB2Node columns with headers drawn from both the engineering and purchasing bundles. It then
 * attaches a data box listener that sets each added row's deliveryDate property. Rows whose swap
 * shipper and item number match the MRP item's short or late key get that text in red HTML.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.SwapShipperOnOrderResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOnOrderBySWSTable extends MRPUITable {
	public MRPUIOnOrderBySWSTable() {
		// Delegates with a null MRP item; rows are highlighted only when the inherited mrp field
		// is non-null.
		this(null);
	}
	
	public MRPUIOnOrderBySWSTable(MrpItemResult mrpItem) {
		super(mrpItem);
		ArrayList<ElementAttribute> attributes = new ArrayList<>();
		// The swap shipper and quantity headers come from the engineering bundle, the others from
		// purchasing.
		attributes.add(HyperElementTable
				.createClientProperty(
						"bb2.Object:bb.gui.base.OrderPK(java.lang.Object):swapShipperItemPk",
						EngineeringUtil.getString("PartOnOrderSwapShipperTable.SWS"), false,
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
		// Quantity columns use NumberwithTwoRenderer rather than the NumberRenderer of the
		// purchase order and work order tables.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.swapQty", EngineeringUtil.getString("PartOnOrderSwapShipperTable.Ordered"), false,
				new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.quantityOnOrder", EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.OnOrder"), false,
				new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.receivedQty", EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.Received"), false,
				new NumberwithTwoRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.shippedDate", PurchasingUtil.getString("SingleMrpUITables.Delivery_2"), false,
				new CenteredRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.vendorId", PurchasingUtil.getString("SingleMrpUITables.Vendor_2"), false,
				new VendorRenderer()));
		
		// Applies the column list to BB2Node elements of this table.
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
		
		// Only nodes added after this listener is attached receive a deliveryDate property.
		getDataBox().addDataBoxListener(new DataBoxAdapter(){
			public void elementAdded(DataBoxEvent e) {
				BB2Node node = (BB2Node) e.getElement();
				// Each node's user object must be a SwapShipperOnOrderResult or the cast throws
				// ClassCastException.
				SwapShipperOnOrderResult onOrderResult = (SwapShipperOnOrderResult) node.getUserObject();
				// highlight the row that the MRP item reports as short or late
				boolean isProblem = false;
				if (mrp != null) {
					// A row matches when its swap shipper number and item number both equal the
					// short key's order and item numbers, ignoring case. The row's numbers are
					// dereferenced, so they must be non-null.
					if (mrp.getShortItemPk() != null && 
						onOrderResult.getSwapShipperItemPk().getSwapShipperNumber().equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())&&
						onOrderResult.getSwapShipperItemPk().getSwapShipperItemNumber().equalsIgnoreCase(mrp.getShortItemPk().getItemNumber()))  
						isProblem = true;
					// Checked only if the short key did not match, so a row matching both keys is
					// marked once.
					if (!isProblem && mrp.getLateItemPk() != null &&
						onOrderResult.getSwapShipperItemPk().getSwapShipperNumber().equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber()) &&
						onOrderResult.getSwapShipperItemPk().getSwapShipperItemNumber().equalsIgnoreCase(mrp.getLateItemPk().getItemNumber()))
						isProblem = true;
				}
				String deliveryInfo = ClientUtil.getDateLocalString(onOrderResult.getShippedDate()) + " + " + onOrderResult.getShippedDate() + PurchasingUtil.getString("SingleMrpUITables.days") ;
				// Marked rows get the text wrapped in an HTML red font tag; the result is stored
				// under deliveryDate either way.
				if (isProblem) 
					deliveryInfo = "<html><font color=red>" + deliveryInfo + "</font></html>";
				node.putClientProperty("deliveryDate", deliveryInfo);
			}
		});
	}
}
