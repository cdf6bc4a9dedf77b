/*
 * Builds an MRP detail table of sales order items that create demand, one row per BB2Node holding
 * a SalesOrderOnDemandResult. After the columns are registered for BB2Node, a data-box listener
 * fires for each added node. It compares the row's sales order number and item number with the
 * short and late item keys of mrp, then writes the delivery date plus delay days into the node's
 * "deliveryDate" client property, in red markup when the row matched.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.SalesOrderOnDemandResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.CVAddressRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOnDemandBySOTable extends MRPUITable {
     /**
      * Delegates with a null MRP item; every use of mrp inside the listener is guarded by a null
      * check.
      */
     public MRPUIOnDemandBySOTable() {
        this(null);
    }

    public MRPUIOnDemandBySOTable(MrpItemResult mrpItem) {
        super(mrpItem);
        ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
        // The order and part columns use "Object:" keys built from a class name and one or more
        // user-object properties, and each is paired with its own renderer.
        list.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderPK(java.lang.Object):salesOrderItemPk", PurchasingUtil.getString("SingleMrpUITables.SO_3"),
            false, new SingleRefDocRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partPk+partFrom", PurchasingUtil.getString("SingleMrpUITables.Part_4"),
            false, new BB2PartRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.description", PurchasingUtil.getString("SingleMrpUITables.Description_3"),
            false, true));
        list.add(HyperElementTable.createClientProperty("bb2.quantityOrdered", PurchasingUtil.getString("SingleMrpUITables.Qty_3"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.quantityShipped", PurchasingUtil.getString("SingleMrpUITables.QtyShipped_3"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.quantityOnDemand", PurchasingUtil.getString("SingleMrpUITables.Short_3"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.refDoc1", PurchasingUtil.getString("SingleMrpUITables.RefDoc1_3"),
                false, new SingleRefDocRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.refDoc2", PurchasingUtil.getString("SingleMrpUITables.RefDoc2_3"),
            false, new SingleRefDocRenderer()));
        // This key has no "bb2." prefix and is filled per node by the listener below rather than
        // read from the result object, so it must match the putClientProperty key.
        list.add(HyperElementTable.createClientProperty("deliveryDate", PurchasingUtil.getString("SingleMrpUITables.Delivery_3"),
            false, new CenteredRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"),
            false, new DateRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.customerId", PurchasingUtil.getString("SingleMrpUITables.Customer"),
            false, new CVAddressRenderer()));
        registerElementClassAttributes(BB2Node.class, list);
        initExtendColumn();

        this.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            @Override
            public void elementAdded(DataBoxEvent event) {
                // The casts require that only BB2Nodes holding a SalesOrderOnDemandResult reach
                // this data box; anything else throws ClassCastException.
                BB2Node bb2Node = (BB2Node) event.getElement();
                SalesOrderOnDemandResult rv = (SalesOrderOnDemandResult) bb2Node.getUserObject();

                boolean isRedFlag = false;
                // Order number and item number must both match, ignoring case; a row matching only
                // one of them against a key stays unflagged. getSalesOrderItemPk() and its numbers
                // must be non-null whenever a key is present.
                if (mrp != null) {
                    // 短缺项和延迟项红色显示
                    if (mrp.getShortItemPk() != null) {
                        if (rv.getSalesOrderItemPk().getSalesOrderNumber()
                            .equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())
                            && rv.getSalesOrderItemPk().getSalesOrderItemNumber()
                                .equalsIgnoreCase(mrp.getShortItemPk().getItemNumber())) {
                            isRedFlag = true;
                        }
                    }
                    // The late key is checked only when the short key did not already match, so a
                    // row matching both is flagged once.
                    if (!isRedFlag) {
                        if (mrp.getLateItemPk() != null) {
                            if (rv.getSalesOrderItemPk().getSalesOrderNumber()
                                .equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber())
                                && rv.getSalesOrderItemPk().getSalesOrderItemNumber()
                                    .equalsIgnoreCase(mrp.getLateItemPk().getItemNumber())) {
                                isRedFlag = true;
                            }
                        }
                    }
                }
                // For example, a delay of 0 days still gives the date followed by " + 0" and the
                // days label, so the delay part is always shown.
                String deliveryDate = ClientUtil.getDateLocalString(rv.getDeliveryDate()) + " + " + rv.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days");
                if (isRedFlag) {
                    // The flag changes only the markup and leaves the text unchanged, so the red
                    // and plain versions show the same date and delay.
                    deliveryDate = "<html><font color=red>" + deliveryDate + "</font></html>";
                }
                bb2Node.putClientProperty("deliveryDate", deliveryDate);
            }
        });

    }

}
