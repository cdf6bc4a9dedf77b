/*
 * Defines the columns of a table of work-order demand rows, registered for BB2Node elements. Two
 * constructor flags choose the layout. With (true,false) it shows WO, part number, quantity,
 * assembled quantity, demand, delivery date and vendor ID. With (true,true) it drops part number
 * and assembled quantity and adds shipped quantity and an editable locations column. With isWo
 * false it uses the DWO renderer, an issued-quantity column and a date-required label, plus
 * locations when isUsage is set.
 */
package bb.gui.eng.part;

import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WorkOrderItemPartDetailRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOnDemandWorkOrderTable extends HyperElementTable {
   
	/**
	 * Default layout for work-order demand, equal to calling the two-flag constructor with (true,
	 * false).
	 */
	public PartOnDemandWorkOrderTable() {
		this(true,false);
	}

	public PartOnDemandWorkOrderTable(boolean isWo,boolean isUsage) {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		// The same workOrderItemPk property is rendered as a work-order item or as a DWO,
		// depending on isWo.
		attributes.add(createClientProperty("bb2.workOrderItemPk", EngineeringUtil.getString("PartOnDemandWorkOrderTable.WO"), false, isWo?new WorkOrderItemPartDetailRenderer():new DWORenderer()));
		if(isWo&&!isUsage){
			attributes.add(createClientProperty("bb2.partPk", EngineeringUtil.getString("PartInWipWorkOrderTable.pn"), false, new PartRenderer()));
		}
		
		attributes.add(createClientProperty("bb2.workOrderItemQuantity", EngineeringUtil.getString("PartInWipWorkOrderTable.qty"), false, new RightRenderer()));
		// Both branches bind bb2.quantityAsm and differ only in the header text; with isWo true
		// and isUsage true the column is omitted.
		if(isWo&&!isUsage){
			attributes.add(createClientProperty("bb2.quantityAsm", EngineeringUtil.getString("PartInWipWorkOrderTable.qtyAsm"), false, new RightRenderer()));
		}else if(!isWo){
			attributes.add(createClientProperty("bb2.quantityAsm", WareHouseUtil.getString("PartIssuedListUI.QtyIssued"), false, new RightRenderer()));
		}
		
		if(isUsage&&isWo){
			attributes.add(createClientProperty("bb2.quantityIssued", SalesUtil.getString("ShipperTable.QtyShipped"), false, new RightRenderer()));
		}
		
		attributes.add(createClientProperty("bb2.quantityOnDemand", EngineeringUtil.getString("PartOnDemandWorkOrderTable.Demand"), false, new RightRenderer()));
		// Usage mode makes the table editable; the locations column is the only one created with
		// its editable flag set to true.
		if(isUsage){
			setEditable(true);
			attributes.add(createClientProperty("bb2.locations" , WareHouseUtil.getString("ReceiverItemTable.Location") , true, null, MapRenderer.class.getName(),MapEditor.class.getName()));
		}		
		// The delivery-date property keeps one binding but is headed as a delivery date for work
		// orders and as a required date for DWOs.
		attributes.add(createClientProperty("bb2.deliveryDate" , isWo?EngineeringUtil.getString("PartOnDemandWorkOrderTable.Delivery"):AccountingUtil.getString("VendorPrepayStatementListResult.DateRequired"), false, new DateRenderer()));
		attributes.add(createClientProperty("bb2.id", EngineeringUtil.getString("PartInSITUI.VendorID"), false, new VendorRenderer()));
		registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}
}
