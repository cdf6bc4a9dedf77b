/*
 * Table that shows a part's units with three columns: unit (from the key), multiplier and list
 * price. Each column is bound to a "bb2."-prefixed element property, and list price uses a
 * price-controlled decimal renderer.
 */
package bb.gui.eng.part;

import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.PriceControlledDecimalRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartUnitTable extends HyperElementTable {


    public PartUnitTable() {
        String cpm = "bb2.";

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty(cpm + "pk.unit", EngineeringUtil.getString("PartUnitTable.Unit")));
        attributes.add(HyperElementTable.createClientProperty(cpm + "multiplier",  EngineeringUtil.getString("PartUnitTable.Multiplier")));
        attributes.add(HyperElementTable.createClientProperty(cpm + "listPrice",  EngineeringUtil.getString("PartPrintGenerator.ListPrice"), false, new PriceControlledDecimalRenderer()));
        // The attribute list has to be registered before `initExtendColumn()` runs, so the extra
        // columns are added after these three.
        registerElementClassAttributes(attributes);

        initExtendColumn();

    }


}
