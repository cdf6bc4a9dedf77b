/*
 * Builds a table of work-order lines for one part, with each column bound to a bb2 property path
 * on BB2Node elements. The isWo flag changes only the first column's heading and renderer and the
 * heading of the quantityAsm column, between the work-order and dwo forms. All other columns are
 * the same in both forms. PartOnOrderUI builds it both ways, and the print generator builds the
 * work-order form.
 */
package bb.gui.eng.part;

import bb.gui.base.BB2Node;
import bb.gui.eng.EngineeringUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.RightRenderer;
import bb.gui.swing.renderer.DWORenderer;
import bb.gui.swing.renderer.DepartmentRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.swing.renderer.WORenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.ElementAttribute;

public class PartOnOrderWorkOrderTable extends HyperElementTable
{

    public PartOnOrderWorkOrderTable(boolean isWo)
    {
        ArrayList<ElementAttribute> attributes = new ArrayList<ElementAttribute>();

        // Both forms read the same workOrderNumber property; only the heading and renderer differ.
        attributes.add(createClientProperty("bb2.workOrderItemPk.workOrderNumber",
                isWo ? EngineeringUtil.getString("PartOnOrderWorkOrderTable.WO")
                     : WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"),
                false, isWo ? new WORenderer() : new DWORenderer()));
        attributes.add(createClientProperty("bb2.workOrderItemPk.workOrderItemNumber",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.Item"), false,
                new CenteredRenderer()));
        attributes.add(createClientProperty("bb2.quantityOrdered",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.Ordered"), false,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.quantityOnOrder",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.OnOrder"), false,
                new RightRenderer()));
        // The same quantityAsm value is headed Assembled for work orders and uses the
        // purchase-order table's Received heading for the dwo form.
        attributes.add(createClientProperty("bb2.quantityAsm",
                EngineeringUtil.getString(isWo ? "PartOnOrderWorkOrderTable.Assembled"
                        : "PartOnOrderPurchaseOrderTable.Received"), false,
                new RightRenderer()));
        attributes.add(createClientProperty("bb2.deliveryDate",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.Delivery"), false,
                new DateRenderer()));
        // The generic id column is drawn with the vendor renderer.
        attributes.add(createClientProperty("bb2.id",
                EngineeringUtil.getString("PartOnOrderWorkOrderTable.ID"), false,
                new VendorRenderer()));
        attributes.add(createClientProperty("bb2.shipToId",
                EngineeringUtil.getString("PartOnOrderPurchaseOrderTable.ShipTo"), false,
                new DepartmentRenderer()));

        // Columns are registered in list order, which sets their left-to-right order.
        // initExtendColumn runs only after registration, so it sees the full column set.
        registerElementClassAttributes(BB2Node.class, attributes);

        initExtendColumn();
    }

}
