/*
 * Sets up a table of training entries with seven columns: item ID, title, training date, place,
 * certificate name, certificate number and expiry date. Each column is titled from an HR resource
 * string and registered for BB2Node rows before initExtendColumn runs.
 */
package bb.gui.hr;

import bb.gui.base.BB2Node;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class TrainingTable extends HyperElementTable {
    public TrainingTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The item id is read through the key bb2.pk.ii, whereas TrainingRecordTable uses bb2.ii.
        attributes.add(createClientProperty("bb2.pk.ii",
                HumanResourceUtil.getString(
                "TrainingRecordTable.ItemID"), false,false));
        attributes.add(createClientProperty("bb2.title",
                HumanResourceUtil.getString(
                "TrainingTable.title"), false, new DateRenderer()));
        attributes.add(createClientProperty("bb2.trainDate",
                HumanResourceUtil.getString(
                "TrainingTable.trainDate"), false, new DateRenderer()));

        attributes.add(createClientProperty("bb2.place",
                HumanResourceUtil.getString(
                "TrainingTable.place"), false,false));
        attributes.add(createClientProperty("bb2.certiName",
                HumanResourceUtil.getString(
                "TrainingTable.certiName"), false,false));

        attributes.add(createClientProperty("bb2.certiNumber",
                HumanResourceUtil.getString(
                "TrainingTable.certiNumber"), false,false));
        // Only this column passes the extra trailing true argument to createClientProperty.
        attributes.add(createClientProperty("bb2.expireDate",
                HumanResourceUtil.getString(
                "TrainingTable.expireDate"), false, new DateRenderer(),true));

        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
