/*
 * Defines the three columns of the where-used table: the using tool list drawn by ToolRenderer,
 * the item number centered, and the engineering description, all registered for BB2Node rows.
 */
package bb.gui.man.toolroom;

import bb.gui.base.BB2Node;
import bb.gui.man.ManufacturingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.renderer.ToolRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class ToolWhereUsedUITable extends HyperElementTable {

    public ToolWhereUsedUITable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each property string is the path read from a row; the first column reads both the bill
        // number and the bill type of the row's key.
        attributes.add(HyperElementTable.createClientProperty(
                "bb2.Object:bb.common.PartPK:pk.billNumber+pk.billType", ManufacturingUtil
                .getString("ToolWhereUsedUI.UsedinToolList"), false, new ToolRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.billItemNumber", ManufacturingUtil
                .getString("ToolWhereUsedUI.Item"), false, new CenteredRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.description",
                ManufacturingUtil.getString("ToolWhereUsedUI.EngineeringDescription"), false, true));

        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();
    }
}
