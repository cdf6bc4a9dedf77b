/*
 * Defines eight columns for a table of swap shipper lines on order for a part. The columns bind to
 * BB2Node elements the same way as in the purchase-order table. They are shipper number and item,
 * swap, shipped, on-order and received quantities, shipped date and vendor.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.ShipperRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOnOrderSwapShipperTable extends HyperElementTable {

   
    public PartOnOrderSwapShipperTable() {

        ArrayList<ElementAttribute> al = new ArrayList<ElementAttribute>();
       
        al.add(HyperElementTable.createClientProperty("bb2.swapShipperItemPk.swapShipperNumber",
                EngineeringUtil.getString( "PartOnOrderSwapShipperTable.SWS"), false,
                new ShipperRenderer()));
        // Several headers reuse PartOnOrderPurchaseOrderTable resource keys, and the
        // shipped-quantity header comes from warehouse resources. Changing those texts therefore
        // changes the headers in every table that uses them.
        al.add(HyperElementTable.createClientProperty("bb2.swapShipperItemPk.swapShipperItemNumber",
                EngineeringUtil.getString( "PartOnOrderPurchaseOrderTable.Item"), false, new CenteredRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.swapQty",
                EngineeringUtil.getString( "PartOnOrderSwapShipperTable.Ordered"), false, new RightRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.shippedQty",
                WareHouseUtil.getString( "TransferOrderItemsTable.ShippedQty"), false, new RightRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.quantityOnOrder",
                EngineeringUtil.getString( "PartOnOrderPurchaseOrderTable.OnOrder"), false, new RightRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.receivedQty",
                EngineeringUtil.getString( "PartOnOrderPurchaseOrderTable.Received"), false, new RightRenderer()));

        // The shipped date is shown under the delivery header key.
        al.add(HyperElementTable.createClientProperty("bb2.shippedDate",
                EngineeringUtil.getString( "PartOnOrderPurchaseOrderTable.Delivery"), false, new DateRenderer()));
        al.add(HyperElementTable.createClientProperty("bb2.vendorId",
                EngineeringUtil.getString( "PartOnOrderSwapShipperTable.Vendor"), false,
                new VendorRenderer()));
        
       

        // As in the purchase-order table, the columns are registered once the list is complete,
        // and initExtendColumn runs after that.
        registerElementClassAttributes(BB2Node.class, al);
        initExtendColumn();
    }

}
