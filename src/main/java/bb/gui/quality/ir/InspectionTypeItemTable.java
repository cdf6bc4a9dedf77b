/*
 * Item table of an inspection type with four centered columns: item number, inspect project, unit
 * and technology standard. Each column reads a property path from elements of class BB2Node.
 */
package bb.gui.quality.ir;

import bb.gui.base.BB2Node;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class InspectionTypeItemTable extends HyperElementTable
{
    public InspectionTypeItemTable()
    {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";

        // The "bb2." prefix comes before the property path, so "bb2.pk.itemNumber" reads the item
        // number inside the item's key.
        att.add(createClientProperty(prefix + "pk.itemNumber",
                                     QualityUtil.getString("PartInspectionItemTable.Item"),
                                     false, new CenteredRenderer()));
        att.add(createClientProperty(prefix + "inspectProject",
                                     QualityUtil.getString(
                "PartInspectionItemTable.InspectProject"), false, new CenteredRenderer(), true));

        att.add(createClientProperty(prefix + "unit",
                                     QualityUtil.getString("PartInspectionItemTable.Unit"),
                                     false, new CenteredRenderer()));

        // The path is spelled technolgyStandard, the same as the VO's getTechnolgyStandard
        // accessor; the two spellings must stay identical.
        att.add(createClientProperty(prefix + "technolgyStandard",
                                     QualityUtil.getString(
                "PartInspectionItemTable.TechnologyStandard"), false, new CenteredRenderer(), true));
        // The columns apply only to BB2Node elements, and initExtendColumn runs after registration
        // so the registered columns already exist.
        registerElementClassAttributes(BB2Node.class, att);
        this.initExtendColumn();
    }

}
