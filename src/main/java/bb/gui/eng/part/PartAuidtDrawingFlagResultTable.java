/*
 * Editable result table with a check column, part, current drawing flag through BooleanRenderer
 * and description, registered for BB2Node elements.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.PartRenderer;

import java.util.ArrayList;

public class PartAuidtDrawingFlagResultTable extends HyperElementTable {
    public PartAuidtDrawingFlagResultTable() {
        // Same columns as PartAuditDrawingFlagResultTable except the partFrom column.
        ArrayList attributes = getSelectableAttributes(EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Checktofix"),true, true);
        attributes.add(HyperElementTable.createClientProperty("bb2.pk",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Part"),false,new PartRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.flagString",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.CurrentDrawingFlag"),false,new BooleanRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",EngineeringUtil.getString("PartAuidtDrawingFlagResultTable.Description"),false));
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
        setEditable(true);
    }
}
