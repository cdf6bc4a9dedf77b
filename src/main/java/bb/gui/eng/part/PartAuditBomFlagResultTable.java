/*
 * Editable result table for BOM flag audit rows: a check column from getSelectableAttributes, then
 * part, current flag, audited flag and description columns, all registered for BB2Node elements.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartAuditBomFlagResultTable extends HyperElementTable {
    public PartAuditBomFlagResultTable() {
        ArrayList<ElementAttribute> attributes = getSelectableAttributes(EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Checktofix"),true, true);
        attributes.add(HyperElementTable.createClientProperty("bb2.pk",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Part"),false,new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.flagString",EngineeringUtil.getString("PartAuditBomFlagResultTable.CurrentBOMFlag"),false,new BooleanRenderer()));
        // The "text:" key reads the same flagString property as the column above, but shows it
        // through ReverseBOMRenderer instead of BooleanRenderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.text:flagString",EngineeringUtil.getString("PartAuditBomFlagResultTable.AuditBOMFlag"),false,new ReverseBOMRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Description"),false));
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        // setEditable(true) is called only after the columns are registered and initExtendColumn
        // has run.
        setEditable(true);
    }
}
