/*
 * Defines a table of BB2Node rows. It has a single-select check column first, then read-only
 * columns for catalog, name, part number, part type, part source and comments. Column labels come
 * from localized sales strings, and most have their trailing colon stripped by
 * StringUtil.removeLastColon.
 */
package bb.gui.sales.so;

import bb.gui.StringUtil;
import bb.gui.base.BB2Node;
import bb.gui.sales.SalesUtil;
import bb.gui.swing.HyperElementTable;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class SGCustomerAddCatalogTable extends HyperElementTable {


    public SGCustomerAddCatalogTable() {
        // The list returned here already holds the check column built from the localized "check to
        // add" label and the two flags. Later columns are appended to it in place, so the check
        // column stays first.
        ArrayList<ElementAttribute> attribute = getSingleSelectableAttributes(SalesUtil.getString("SGCustomerAddCatalogTable.ChecktoAdd"), true, false);

        attribute.add(HyperElementTable.createClientProperty("bb2.catalog", SalesUtil.getString("SGCustomerAddCatalogTable.Catalog"), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.name", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Name")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.pk.partNumber", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Part")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.pk.partType", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.PartType")), false));
        attribute.add(HyperElementTable.createClientProperty("bb2.pk.partFrom", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.PartFrom")), false));
        // Comments is the only column built with the longer overload, which passes String.class, a
        // null argument and a trailing true.
        attribute.add(HyperElementTable.createClientProperty("bb2.comments", StringUtil.removeLastColon(SalesUtil.getString("PartCatalogAddPane.Comment")), false, String.class, null, true));

        // Registering the list against BB2Node.class ties these columns to elements of that class.
        registerElementClassAttributes(BB2Node.class, attribute);
	}
}
