/*
 * A table of an address's language versions: it registers eight read-only columns (language, name,
 * two address lines, city, state, zip and country) on BB2Node elements, with each column bound to
 * a "bb2." property.
 */
package bb.gui.addr.cv;

import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class CVAddressMultilingualTable extends HyperElementTable {

    public CVAddressMultilingualTable() {
        ArrayList<ElementAttribute> attributes = new ArrayList<>();
        // The language sits inside the key, under "bb2.pk.language", and is drawn by
        // LanguageRenderer; the other columns use the default rendering.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.language", AddressUtil.getString("CVAddressMultilingualTable.Language"),
                false, new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.name", AddressUtil.getString("CVAddressMultilingualTable.Name"),
                false));
        attributes.add(HyperElementTable.createClientProperty("bb2.addressOne", AddressUtil.getString("CVAddressMultilingualTable.Address"),
                false));
        attributes.add(HyperElementTable.createClientProperty("bb2.addressTwo", AddressUtil.getString("CVAddressMultilingualTable.Address2"),
                false));
        attributes.add(HyperElementTable.createClientProperty("bb2.city", AddressUtil.getString("CVAddressMultilingualTable.City"),
                false));
        attributes.add(HyperElementTable.createClientProperty("bb2.state", AddressUtil.getString("CVAddressMultilingualTable.State"),
                false));
        attributes.add(HyperElementTable.createClientProperty("bb2.zip", AddressUtil.getString("CVAddressMultilingualTable.Zip"),
                false));
        attributes.add(HyperElementTable.createClientProperty("bb2.country", AddressUtil.getString("CVAddressMultilingualTable.Country"),
                false));

        // The attribute list applies to elements of class BB2Node, and initExtendColumn runs only
        // after that registration is done.
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
