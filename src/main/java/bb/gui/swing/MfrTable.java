/*
 * A two-column table of manufacturer name and manufacturer part number, registered for BB2Node
 * rows. The no-argument constructor binds the default property names, while the other lets callers
 * bind the same headers to different properties.
 */
package bb.gui.swing;

import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class MfrTable extends HyperElementTable {

    public MfrTable() {
        this("manufacturerName", "manufacturerPartNumber");
    }

    public MfrTable(String mfr, String mpn) {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // Each key is prefixed with "bb2.", so passing "mfrName" binds the column to
        // "bb2.mfrName".
        attributes.add(createClientProperty(
                "bb2." + mfr, PurchasingUtil.getString("RfqItemMfrTable.ManufacturerName"), false));
        attributes.add(createClientProperty(
                "bb2." + mpn, PurchasingUtil.getString("RfqItemMfrTable.ManufacturerPart"), false));
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
