/*
 * Editable result table for drawing flag audit rows. It has a check column, part, partFrom,
 * current flag through BooleanRenderer and description, all registered for BB2Node elements.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;

public class PartAuditDrawingFlagResultTable extends HyperElementTable {
    public PartAuditDrawingFlagResultTable() {
        ArrayList attributes = getSelectableAttributes(EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Checktofix"),true, true);
        attributes.add(HyperElementTable.createClientProperty("bb2.pk",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Part"),false,new PartRenderer()));
        // The partFrom column has no renderer argument, unlike the part and flag columns around
        // it.
        attributes.add(HyperElementTable.createClientProperty("bb2.partFrom",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.PartFrom"),false));
        attributes.add(HyperElementTable.createClientProperty("bb2.flagString",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.CurrentDrawingFlag"),false,new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Description"),false));
        registerElementClassAttributes(BB2Node.class, attributes);
        // initExtendColumn runs after registration and before the table is made editable.
        initExtendColumn();
        setEditable(true);
    }
}
