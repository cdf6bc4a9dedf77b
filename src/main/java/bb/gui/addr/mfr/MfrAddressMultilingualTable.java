/*
 * Declares the columns of the manufacturer multilingual description table: language, name, two
 * address lines, city, state, zip and country, each read from a client property prefixed with bb2
 * on BB2Node elements. The headers reuse the customer/vendor multilingual table's text keys, and
 * only the language column gets its own renderer. The attributes are registered for BB2Node before
 * initExtendColumn runs.
 */
package bb.gui.addr.mfr;

import bb.gui.addr.AddressUtil;
import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.LanguageRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class MfrAddressMultilingualTable
    extends HyperElementTable
{
    public MfrAddressMultilingualTable()
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The same flag value is passed for all eight columns, so they share one setting.
        final boolean niced = false;

        // Language is read from the key's language property and drawn with LanguageRenderer; the
        // other seven columns use the default rendering.
        attributes.add(HyperElementTable.createClientProperty("bb2.pk.language",
            AddressUtil.getString("CVAddressMultilingualTable.Language"), niced, new LanguageRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.name", AddressUtil.getString("CVAddressMultilingualTable.Name"),
            niced));
        attributes.add(HyperElementTable.createClientProperty("bb2.addressOne",
            AddressUtil.getString("CVAddressMultilingualTable.Address"), niced));
        attributes.add(HyperElementTable.createClientProperty("bb2.addressTwo",
            AddressUtil.getString("CVAddressMultilingualTable.Address2"), niced));
        attributes.add(HyperElementTable.createClientProperty("bb2.city", AddressUtil.getString("CVAddressMultilingualTable.City"),
            niced));
        attributes.add(HyperElementTable.createClientProperty("bb2.state", AddressUtil.getString("CVAddressMultilingualTable.State"),
            niced));
        attributes.add(HyperElementTable.createClientProperty("bb2.zip", AddressUtil.getString("CVAddressMultilingualTable.Zip"),
            niced));
        attributes.add(HyperElementTable.createClientProperty("bb2.country",
            AddressUtil.getString("CVAddressMultilingualTable.Country"), niced));
        registerElementClassAttributes(BB2Node.class, attributes);
        initExtendColumn();
    }
}
