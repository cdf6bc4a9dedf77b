/*
 * Defines an editable table of BB2Node elements with bill number, bill type and description
 * columns, used to show bill rows read from a file.
 */
package bb.gui.company;

import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class BOMAddFromFileTable extends HyperElementTable {
    public BOMAddFromFileTable() {
        ArrayList<ElementAttribute> att = new ArrayList<ElementAttribute>();
        String prefix = "bb2.";
        // Each column reads a property path under the "bb2." prefix and has a fixed header text.
        att.add(createClientProperty(prefix + "pk.billNumber", "Bill #", false));
        att.add(createClientProperty(prefix + "pk.billType", "Bill Type", false));
        att.add(createClientProperty(prefix + "description", "Description", false));

        registerElementClassAttributes(BB2Node.class, att);
        initExtendColumn();

        setEditable(true);

    }
}
