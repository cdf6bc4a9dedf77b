/*
 * Shows the purchase order items a user can pick from when adding a return-to-vendor record. Its
 * columns are item number, part, type, quantity ordered, quantity received and SIT quantity. The
 * constructor starts from the base table's selectable attributes and appends six column
 * definitions. It then registers them for BB2Node elements, sets up the extension column and makes
 * the table editable.
 */
package bb.gui.pur.rtv;

import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.po.PurchaseOrderItemsTable;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.HyperElementWithDescriptionTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.BB2PartWithoutPARenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class POItemsforAddRTVTable extends HyperElementWithDescriptionTable {

    public POItemsforAddRTVTable() {
        // Columns added below follow the base selectable columns in this list, in the order they
        // are added.
        ArrayList<ElementAttribute> v = getSelectableAttributes(true, false);
        // The item column reuses the detail renderer from the purchase order items table, so item
        // numbers look the same in both tables.
        v.add(HyperElementTable.createClientProperty("bb2.pk.purchaseOrderItemNumber",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Item"), false,
                new PurchaseOrderItemsTable.PurchaseOrderItemDetailRenderer()));
        // The part column is read from a composite key naming the BB2Part fields partNumber,
        // partType and partFrom, and is drawn by a part renderer.
        v.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partNumber+partType+partFrom",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Part"), false, new BB2PartWithoutPARenderer()));
        v.add(HyperElementTable.createClientProperty("bb2.partType",
                PurchasingUtil.getString("PurchaseOrderItemsTable.Type"), false, new CenteredRenderer()));
        // Quantity columns (ordered, received, SIT) all use the right-aligned renderer; type uses
        // the centered one.
        v.add(HyperElementTable.createClientProperty("bb2.quantityOrdered",
                PurchasingUtil.getString("POItemsforAddRTVTable.QtyOrdered"), false, new RightRenderer()));
        v.add(HyperElementTable.createClientProperty("bb2.quantityReceived",
                PurchasingUtil.getString("POItemsforAddRTVTable.QtyReceived"), false, new RightRenderer()));
        v.add(HyperElementTable.createClientProperty("bb2.sitQty",
                PurchasingUtil.getString("PurchaseOrderItemsTable.SIT"), false, new RightRenderer()));
        // The column list is registered for BB2Node, so rows of that element class show these
        // columns.
        registerElementClassAttributes(BB2Node.class, v);
        initExtendColumn();
        setEditable(true);
    }


}
