/*
 * Sets up an editable grid of BB2Node rows for shipping from locations. Order, location and
 * available quantity are shown read-only, and a new shipped quantity is entered per row.
 */
package bb.gui.ware.shipping;

import bb.gui.base.BB2Node;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.NCRRenderer;
import bb.gui.ware.WareHouseUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

import twaver.ElementAttribute;

public class QaTable extends HyperElementTable {
    public QaTable() {
        super();

        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();
        // The order column draws its cells with NCRRenderer rather than the table's default
        // renderer.
        attributes.add(HyperElementTable.createClientProperty("bb2.orderNumber", WareHouseUtil.getString("QaTable.Order"), false, new NCRRenderer()));
        attributes.add(HyperElementTable.createClientProperty("bb2.issuedLocate", WareHouseUtil.getString("QaTable.Location"), false));        
        attributes.add(HyperElementTable.createClientProperty("bb2.availQty", WareHouseUtil.getString("QaTable.Qty"), false));
        // This is the only editable column, typed BigDecimal and right-aligned. Its key lacks the
        // bb2. prefix used by the read-only columns.
        attributes.add(HyperElementTable.createClientProperty("newQtyShipped", WareHouseUtil.getString("ShippingLocationsPane.New"), 
                                                                 true, BigDecimal.class, new RightRenderer(), true));
        this.registerElementClassAttributes(BB2Node.class, attributes);
        this.initExtendColumn();
        this.setEditable(true);
    }
}
