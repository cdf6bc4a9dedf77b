/*
 * Sets up a table of inspection items shown as BB2Node rows, with each column bound to a property
 * name carrying the bb2. prefix. The constructor flag changes only the actual-result and regulared
 * columns: an editable table gives them editor classes, while a read-only one gives them plain
 * renderers. Item number, inspection project, unit and technology standard are created with false
 * in both modes, and the column order is the same either way.
 */
package bb.gui.quality.ir;

import bb.gui.base.BB2Node;
import bb.gui.base.BB2StringEditor;
import bb.gui.quality.QualityUtil;
import bb.gui.swing.BooleanEditor;
import bb.gui.swing.BooleanRenderer;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartInspectionItemTable extends HyperElementTable {

    public PartInspectionItemTable(boolean editable) {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute> ();
        String prefix = "bb2.";

        att.add(createClientProperty(prefix + "pk.itemNumber", QualityUtil
                .getString("PartInspectionItemTable.Item"), false,
                new CenteredRenderer()));
        att.add(createClientProperty(prefix + "inspectProject", QualityUtil
                .getString("PartInspectionItemTable.InspectProject"), false,
                new CenteredRenderer(), true));
        att.add(createClientProperty(prefix + "unit", QualityUtil
                .getString("PartInspectionItemTable.Unit"), false,
                new CenteredRenderer()));
        att.add(createClientProperty(prefix + "technolgyStandard", QualityUtil
                .getString("PartInspectionItemTable.TechnologyStandard"), false,
                new CenteredRenderer(), true));
        // In editable mode the two columns are built from renderer and editor class names (a
        // string editor for the result and a boolean editor for the flag), and pass true where the
        // read-only branch passes false.
        if (editable) {
            att.add(createClientProperty(prefix + "actualResult", QualityUtil
                    .getString("PartInspectionItemTable.ActualResult"), true,
                                         CenteredRenderer.class, CenteredRenderer.class.getName(),
                                         BB2StringEditor.class.getName(), null));
            att.add(createClientProperty(prefix + "regulared", QualityUtil
                    .getString("PartInspectionItemTable.Regulared"), true,
                                         BooleanRenderer.class, BooleanRenderer.class.getName(),
                                         BooleanEditor.class.getName(), null));
        } else {
            att.add(createClientProperty(prefix + "actualResult", QualityUtil
                    .getString("PartInspectionItemTable.ActualResult"), false,
                    new CenteredRenderer(), true));
            att.add(createClientProperty(prefix + "regulared", QualityUtil
                    .getString("PartInspectionItemTable.Regulared"), false,
                    new BooleanRenderer()));
        }
        // Attributes are registered for BB2Node before initExtendColumn runs, the same order
        // PartInspectionListUI uses.
        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();
    }

}
