/*
 * Defines the columns of a table listing purchase-order lines on order for a part. Each
 * createClientProperty call binds a dotted property path on BB2Node elements to a localized header
 * and a renderer. The columns are order number, item number, ordered, on-order and received
 * quantities, delivery and arrival dates, SIT quantity, vendor and ship-to department.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.PoRenderer;
import bb.gui.swing.renderer.VendorRenderer;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOnOrderPurchaseOrderTable extends HyperElementTable {

    public PartOnOrderPurchaseOrderTable() {

        // Ten column definitions are collected here and registered together.
        ArrayList<ElementAttribute> al = new ArrayList<ElementAttribute>();

        // Nested paths such as purchaseOrderItemPk.purchaseOrderNumber read a field of the
        // element's key part. Every path in this table keeps the bb2. prefix.
        al.add(HyperElementTable.createClientProperty("bb2.purchaseOrderItemPk.purchaseOrderNumber",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.PO"), false, new PoRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.purchaseOrderItemPk.purchaseOrderItemNumber",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.Item"), false, new CenteredRenderer()));
        // Quantity columns use RightRenderer, date columns use DateRenderer, and the PO, vendor
        // and ship-to ids use their own renderers.
        al.add(HyperElementTable.createClientProperty("bb2.quantityOrdered",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.Ordered"), false, new RightRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.quantityOnOrder",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.OnOrder"), false, new RightRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.quantityReceived",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.Received"), false, new RightRenderer()));

        al.add(HyperElementTable.createClientProperty("bb2.deliveryDate",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.Delivery"), false, new DateRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.arriveDate",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.arrivalDate"), false, new DateRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.sitQty",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.SIT"), false, new RightRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.vendorId",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.Vendor"), false, new VendorRenderer()));
        al.add(HyperElementTable
                .createClientProperty("bb2.shipToId", EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.ShipTo"), false,
                        new DepartmentRenderer()));

        // Registration happens only once the list is complete, and initExtendColumn runs after it.
        // A new column must therefore be appended to the list before these two calls.
        registerElementClassAttributes(BB2Node.class, al);
        initExtendColumn();
    }

}
