/*
 * Builds a table of RMA lines, showing the RMA number and item, quantity, received quantity,
 * locations, delivery date, customer and ship-to. Each column is bound to a bb2 property path on
 * BB2Node elements. Unlike the work-order table, only the locations column is given true and an
 * editor, and the table itself is made editable. Most headings reuse resource keys from other
 * screens rather than keys of their own.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.editor.MapEditor;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.MapRenderer;
import bb.gui.swing.renderer.OrderRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOndemandRmaTable extends HyperElementTable
{

    public PartOndemandRmaTable()
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // The RMA number is drawn with the order renderer and headed with a warehouse resource
        // key.
        attributes.add(createClientProperty("bb2.pk.rmaNumber",
                WareHouseUtil.getString("RMAReceiverListResult.Rma"), false,
                new OrderRenderer()));
        attributes.add(createClientProperty("bb2.pk.rmaItemNumber",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.Item"), false,
                new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.quantity",
                EngineeringUtil.getString("PartWhereUsedUI.Qty"), false,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.receivedQuantity",
                EngineeringUtil.getString("EcnPOOrderResult.QtyRec"), false,
                new RightRenderer()));
        // The only column given true; its renderer and editor are passed as class names rather
        // than instances, and it holds a map of locations.
        attributes.add(createClientProperty("bb2.locations",
                WareHouseUtil.getString("ReceiverItemTable.Location"), true, null, MapRenderer.class.getName(), MapEditor.class.getName()));
        attributes.add(createClientProperty("bb2.delivery",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.Delivery"), false,
                new DateRenderer()));
        // The customer id is drawn with the vendor renderer, as the id column is in the work-order
        // table.
        attributes.add(createClientProperty("bb2.customerId",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.ID"), false,
                new VendorRenderer()));
        attributes.add(createClientProperty("bb2.shipToId",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.ShipTo"), false,
                new DepartmentRenderer()));

        // Registration must come before initExtendColumn, and the table is made editable only
        // after columns exist.
        registerElementClassAttributes(BB2Node.class, attributes);

        initExtendColumn();

        setEditable(true);
    }

}
