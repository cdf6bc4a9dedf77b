/*
 * Sets up an editable grid of BB2Node rows for issuing stock from locations. Order, item, location
 * and on-hand quantity are shown read-only, and a new issued quantity is entered per row.
 */
package bb.gui.ware.shipping;

import bb.gui.base.BB2Node;
import bb.gui.swing.CenteredHyperRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class QaIssuTable extends HyperElementTable {
    public QaIssuTable() {
        super();

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        attributes.add(HyperElementTable.createClientProperty("bb2.orderNumber", WareHouseUtil.getString("QaTable.Order"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.itemNumber", WareHouseUtil.getString("QaTable.Item"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.issuedLocate", WareHouseUtil.getString("QaTable.Location"), false));
        attributes.add(HyperElementTable.createClientProperty("bb2.availQty", WareHouseUtil.getString("QaIssuTable.Onhand"), false));
        // This is the only editable column. Its values are BigDecimal and right-aligned, and its
        // key has no bb2. prefix, unlike the read-only columns.
        attributes.add(HyperElementTable.createClientProperty("newQtyIssued", WareHouseUtil.getString("QaIssuTable.NewQtyIssued"), true, BigDecimal.class, new RightRenderer(), true));
        // The property key joins the bb2.text: prefix with a translated string, so the key depends
        // on the UI language. The header comes from a different translation key.
        attributes.add(HyperElementTable.createClientProperty("bb2.text:" + WareHouseUtil.getString("QaIssuTable.IssueGap"),
                                                              WareHouseUtil.getString("ShippingLocationsPane.IssueGap"), false, new CenteredHyperRenderer()));

        // The columns apply to BB2Node elements, in the order they were added above.
        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();
        this.setEditable(true);
    }
}
