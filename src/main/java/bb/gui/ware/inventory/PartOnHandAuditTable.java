/*
 * A table comparing each part's system on-hand quantity with its audit on-hand quantity. It has
 * part, description and both quantity columns, registered for BB2Node elements and then made
 * editable.
 */
package bb.gui.ware.inventory;

import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LeftRenderer;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.PartRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOnHandAuditTable extends HyperElementTable {
    public PartOnHandAuditTable() {
	ArrayList<ElementAttribute> attributes;
	attributes = new ArrayList<ElementAttribute>();
	// This key builds a bb.common.PartPK from partPk.partNumber and partPk.partType and shows it
	// through PartRenderer.
	attributes.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.PartPK:partPk.partNumber+partPk.partType", WareHouseUtil.getString("PartOnHandAuditTable.Part"), false, new PartRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.description", WareHouseUtil.getString("PartOnHandAuditTable.Description"), false, new LeftRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.onhandQty", WareHouseUtil.getString("PartOnHandAuditTable.SystemOnhand"), false, new NumberRenderer()));
	attributes.add(HyperElementTable.createClientProperty("bb2.auditOnhandQty", WareHouseUtil.getString("PartOnHandAuditTable.AuditOnhand"), false, new NumberRenderer()));
	registerElementClassAttributes(BB2Node.class, attributes);
	initExtendColumn();
	// Runs after the columns are registered. The other tables in this package do not make this
	// call.
	setEditable(true);
    }
}
