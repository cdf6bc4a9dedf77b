/*
 * Table of audit results for BB2Node rows. Its columns are part, description, on-hand quantity,
 * the audited wip, on-order and on-demand values, and an MRP column, and each numeric column has
 * its own renderer. Unlike the audit table, it has no check column, does not call setEditable and
 * draws no comparison highlight.
 */
package bb.gui.pur.mrp;

import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.InWipRenderer;
import bb.gui.swing.renderer.MRPRenderer;
import bb.gui.swing.renderer.OnDemandRenderer;
import bb.gui.swing.renderer.OnHandRenderer;
import bb.gui.swing.renderer.OnOrderRenderer;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

/**
 *  audit results: onhand, wip, onorder, ondemand, MRP
 */
public class AuditResultOnDemandItemsTable extends HyperElementTable {
	public AuditResultOnDemandItemsTable() {
		ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.partPk",
				ManufacturingUtil.getString("AuditResultOnDemandItemsTable.PartNumber"),
				false, new PartRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.description",
				ManufacturingUtil.getString("AuditResultOnDemandItemsTable.Description"),
				false, true));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.onhandQty",
				ManufacturingUtil.getString("AuditResultOnDemandItemsTable.OnHand"),
				false, new OnHandRenderer()));
		// Only the audited figures are columns here; the system values shown in the audit table
		// are not.
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.auditWip",
				ManufacturingUtil.getString("AuditResultOnDemandItemsTable.InWIP"),
				false, new InWipRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.auditOnorder",
				ManufacturingUtil.getString("AuditResultOnDemandItemsTable.OnOrder"),
				false, new OnOrderRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				 "bb2.auditOndemand",
				ManufacturingUtil.getString("AuditResultOnDemandItemsTable.OnDemand"),
				false, new OnDemandRenderer()));
		attributes.add(HyperElementTable.createClientProperty(
				"bb2.text:MRP",
				ManufacturingUtil.getString("AuditResultOnDemandItemsTable.MRP"),
				false, new MRPRenderer()));		
		// initExtendColumn runs after the attributes are registered, in the same order the audit
		// table uses.
		this.registerElementClassAttributes(BB2Node.class, attributes);
		initExtendColumn();
	}
}
