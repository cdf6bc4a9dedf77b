/*
 * Defines the columns of an abstract list screen whose rows are PartReceivedListResult objects,
 * showing received parts with their order, disassemble work order, part, vendor, quantity, cost
 * and on-hand values. createTable builds a HyperElementTable, registers the attribute list from
 * getAttributes, then calls initExtendColumn. Subclasses still have to supply whatever
 * AbstractListUI leaves abstract. Every label comes from a resource bundle, and several reuse keys
 * from other screens such as PartIssuedListUI.
 */
package bb.gui.ware.receiving.dworeceiving;

import bb.common.PartReceivedListResult;
import bb.gui.base.AbstractListUI;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.CostControlledDecimalRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;
import twaver.table.TTable;

public abstract class PartsReceivedListUI extends AbstractListUI {

	public PartsReceivedListUI() {
		super(false);
	}

		
	protected boolean hasInfoPane(){
		return true;
	}

	protected Class getVOClass() {
		return PartReceivedListResult.class;
	}

	/**
	 * Registration comes before initExtendColumn, the same order used in RMAReceiverItemTable.
	 */
	protected TTable createTable(){
		HyperElementTable table = new HyperElementTable();
		table.registerElementClassAttributes(getAttributes());
		table.initExtendColumn();
		return table;
	}
	/**
	 * Columns are created in the order they are added to this list. Each one pairs a property key
	 * with a localized header, the flag false and, for most columns, a renderer.
	 */
	private ArrayList<ElementAttribute> getAttributes() {
		ArrayList<ElementAttribute> atts = new ArrayList();
		
		atts.add(HyperElementTable.createClientProperty("bb2.orderNumber", WareHouseUtil.getString("PartsReceivedListUI.Receive"), false,new CenteredRenderer()));
		atts.add(HyperElementTable.createClientProperty("bb2.itemNumber", WareHouseUtil.getString("PartIssuedListUI.Item"),  false,new CenteredRenderer()));	
		// The key text names DisassembleWorkOrderItemPK with two String constructor arguments,
		// followed by two properties joined by '+'. The single DWO column is therefore built from
		// both the work order number and the item number, and DWORenderer displays it.
		atts.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.DisassembleWorkOrderItemPK(java.lang.String,java.lang.String):disassembleWorkOrderNumber+disassembleWorkOrderItemNumber", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"),  false,new DWORenderer()));	
		atts.add(HyperElementTable.createClientProperty("bb2.project",WareHouseUtil.getString("PartIssuedListUI.Project"), false, new CenteredRenderer()));
		atts.add(HyperElementTable.createClientProperty("bb2.relatedDoc",WareHouseUtil.getString("PartIssuedListUI.RelatedDoc"),false,  new CenteredRenderer() ));
		// The part column uses the same composite key form, here made of three properties:
		// partNumber, partType and partFrom.
		atts.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",WareHouseUtil.getString("PartIssuedListUI.Part"),  false, new BB2PartRenderer() ));
		// The description column is the only one created without a renderer. It is kept in a local
		// variable so it can be flagged before it is added.
		ElementAttribute elementAttribute = HyperElementTable.createClientProperty(
				"bb2.description", 
				WareHouseUtil.getString("PartIssuedListUI.Description"), 
				false);
		// Marks the description column as able to take extra width.
		elementAttribute.setExtraWidthAssignable(true);
		atts.add(elementAttribute);
		atts.add(HyperElementTable.createClientProperty("bb2.vendorId",WareHouseUtil.getString("ReceiverItemVO.ID"),  false, new VendorRenderer()));	
		atts.add(HyperElementTable.createClientProperty("bb2.dateReceived",WareHouseUtil.getString("StockTransaction.ReceiverDate"),  false, new DateRenderer()));	
		atts.add(HyperElementTable.createClientProperty("bb2.qtyReceived",WareHouseUtil.getString("OnloanReceiverItemTable.QuantityReceived"),  false, new RightRenderer()));
		atts.add(HyperElementTable.createClientProperty("bb2.unit",WareHouseUtil.getString("PartIssuedListUI.Unit"),  false, new CenteredRenderer() ));
		// Unit cost and total received cost both use CostControlledDecimalRenderer. Their headers
		// come from two different bundles, WorkOrderUtil and WareHouseUtil.
		atts.add(HyperElementTable.createClientProperty("bb2.cost",WorkOrderUtil.getString("DWOPartDetail.ReceivedAvgCostPerUnit"), false, new CostControlledDecimalRenderer()));
		atts.add(HyperElementTable.createClientProperty("bb2.totalReceived",WareHouseUtil.getString("PartsReceivedListUI.ReceivedTotalCost"),  false, new CostControlledDecimalRenderer()));
		atts.add(HyperElementTable.createClientProperty("bb2.currentOnhand",WareHouseUtil.getString("PartIssuedListUI.OnHand"), false, new OnHandRenderer()));
		atts.add(HyperElementTable.createClientProperty("bb2.operator",WareHouseUtil.getString("PartIssuedListUI.Operator"),  false, new LeftRenderer()));
		
		return atts;
	}
		
}
