/*
 * Shows work-order items as a table of BB2Node rows, one column per client property registered in
 * the constructor. All columns but the delivery column read keys under the "bb2." prefix. The
 * delivery column is filled by a DataBox listener as each node is added. The listener builds "date
 * + N days" text and turns it red when the row's work-order item matches the short or late item of
 * the MRP result held in the inherited mrp field. Because that field is read when each node is
 * added, changing it with setMrp only affects rows added afterwards.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.WorkOrderNotSetupResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOrphanedWOTable extends MRPUITable
{
	public MRPUIOrphanedWOTable()
	{
		this(null);
	}
	
	/**
	 * When parent is null, the listener below finds no target item, so no delivery cell is
	 * highlighted.
	 */
	public MRPUIOrphanedWOTable(MrpItemResult parent)
	{
		super(parent);
		ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
		list.add(createClientProperty("bb2.Object:bb.gui.base.OrderPK(java.lang.Object):workOrderItemPk",
                PurchasingUtil.getString("SingleMrpUITables.WO_4"), false, new SingleRefDocRenderer()));// WO#
		list.add(createClientProperty("bb2.Object:bb.common.BB2Part:partPk+partFrom",
                PurchasingUtil.getString("SingleMrpUITables.Part_4"), false, new BB2PartRenderer()));// Part#
		list.add(createClientProperty("bb2.description",
                PurchasingUtil.getString("SingleMrpUITables.Description_4"), false, true));// Desc
		list.add(createClientProperty("bb2.workOrderItemQuantity",
                PurchasingUtil.getString("SingleMrpUITables.Qty_4"), false, new NumberRenderer()));// Qty
		list.add(createClientProperty("bb2.quantityAsm",
                PurchasingUtil.getString("SingleMrpUITables.ASM"), false, new NumberRenderer()));// ASM
		list.add(createClientProperty("bb2.quantityOnDemand",
                PurchasingUtil.getString("SingleMrpUITables.QtyNotAssembled"), false, new NumberRenderer()));// QtyNotAssembled
		list.add(createClientProperty("bb2.refDoc1",
                PurchasingUtil.getString("SingleMrpUITables.RefDoc1_4"), false, new SingleRefDocRenderer()));// Ref.Doc1#
		list.add(createClientProperty("bb2.refDoc2",
                PurchasingUtil.getString("SingleMrpUITables.RefDoc2_4"), false, new SingleRefDocRenderer()));// Ref.Doc2#
		list.add(createClientProperty("bb2.startDate",
                PurchasingUtil.getString("SingleMrpUITables.StartDate"), false, new DateRenderer()));// Start Date
		// Unlike the other keys, "deliveryDate" has no "bb2." prefix; its value is the string the
		// DataBox listener below stores on each node.
		list.add(createClientProperty("deliveryDate",
                PurchasingUtil.getString("SingleMrpUITables.Delivery_4"), false, new CenteredRenderer()));
		list.add(createClientProperty("bb2.arriveDate",
                PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"), false, new DateRenderer()));// Arrival Date
		list.add(createClientProperty("bb2.quantityDemanded",
                PurchasingUtil.getString("SingleMrpUITables.DemandQty_4"), false, new NumberwithTwoRenderer()));// Demand Qty
		// Registered for BB2Node, the element class this table's listener casts every added
		// element to.
		registerElementClassAttributes(BB2Node.class,list);
		initExtendColumn();
		
		// Only elements added after this listener is attached get a "deliveryDate" value; earlier
		// ones would leave that cell empty.
		getDataBox().addDataBoxListener(new DataBoxAdapter()
		{
			public void elementAdded(DataBoxEvent e)
			{
				BB2Node node = (BB2Node)e.getElement();
				// Every node's user object must be a WorkOrderNotSetupResult; any other type makes
				// this cast throw ClassCastException.
				WorkOrderNotSetupResult result = (WorkOrderNotSetupResult)node.getUserObject();
				
				// A row matches only when both its order number and its item number equal the
				// target's, ignoring case, so "wo100"/"a" matches "WO100"/"A" but "WO100"/"B" does
				// not.
				boolean isTargetWO = false;
				if (mrp != null)
				{
					if (null != mrp.getShortItemPk())
						if (result.getWorkOrderItemPk().getWorkOrderNumber().equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber()) &&
							result.getWorkOrderItemPk().getWorkOrderItemNumber().equalsIgnoreCase(mrp.getShortItemPk().getItemNumber()))
							isTargetWO = true;
					
					// The late item is compared only when the short item did not already match,
					// and either target may be null without error.
					if (!isTargetWO && null != mrp.getLateItemPk())
						if (result.getWorkOrderItemPk().getWorkOrderNumber().equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber()) &&
							result.getWorkOrderItemPk().getWorkOrderItemNumber().equalsIgnoreCase(mrp.getLateItemPk().getItemNumber()))
							isTargetWO = true;
				}
				
				// With a delay of 3 this gives the localized delivery date, then " + 3", then the
				// localized "days" text.
				String valueDelivery = ClientUtil.getDateLocalString(result.getDeliveryDate()) + " + " + result.getDelayDays() + 
					PurchasingUtil.getString("SingleMrpUITables.days");
				
				if (isTargetWO && !("".equalsIgnoreCase(valueDelivery)))
				{
					// The html wrapper makes the Swing label renderer draw the whole delivery text
					// in red.
					valueDelivery = "<html><font color=red>" + valueDelivery + "</font></html>";
				}
				
				node.putClientProperty("deliveryDate", valueDelivery);
			}
		});
	}
}
