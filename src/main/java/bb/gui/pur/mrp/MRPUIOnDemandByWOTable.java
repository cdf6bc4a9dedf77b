/*
 * Builds an MRP detail table of work order items that create demand, one row per BB2Node holding a
 * WorkOrderOnDemandResult. The constructor registers the columns, including separate start and
 * delivery date columns, and then attaches a data-box listener. For each added node the listener
 * decides from the short and late item keys of mrp whether the row is highlighted, then uses
 * mrp.isByWoReqDate() to choose which date column gets the red markup and which carries the delay
 * days.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.WorkOrderOnDemandResult;
import bb.gui.ClientUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.NumberwithTwoRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOnDemandByWOTable extends MRPUITable {
     /**
      * Delegates with a null MRP item; with mrp null the listener takes the start-date branch and
      * flags no row.
      */
     public MRPUIOnDemandByWOTable() {
        this(null);
    }

    public MRPUIOnDemandByWOTable(MrpItemResult mrpItem) {
        super(mrpItem);
        ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
        // The work order item key is rendered through an "Object:" key that combines a class name
        // with the workOrderItemPk property.
        list.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderPK(java.lang.Object):workOrderItemPk", PurchasingUtil.getString("SingleMrpUITables.WO_4"),
            false, new SingleRefDocRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partPk+partFrom", PurchasingUtil.getString("SingleMrpUITables.Part_4"),
            false, new BB2PartRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.description", PurchasingUtil.getString("SingleMrpUITables.Description_4"),
            false, true));
        list.add(HyperElementTable.createClientProperty("bb2.workOrderItemQuantity", PurchasingUtil.getString("SingleMrpUITables.Qty_4"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.quantityAsm", PurchasingUtil.getString("SingleMrpUITables.QtyAsm_4"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.quantityNotAsm", PurchasingUtil.getString("SingleMrpUITables.Short_4"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.refDoc1", PurchasingUtil.getString("SingleMrpUITables.RefDoc1_4"),
                false, new SingleRefDocRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.refDoc2", PurchasingUtil.getString("SingleMrpUITables.RefDoc2_4"),
            false, new SingleRefDocRenderer()));
        // Both "startDate" and "deliveryDate" lack the "bb2." prefix because the listener writes
        // them into each node with putClientProperty; renaming one side breaks that column.
        list.add(HyperElementTable.createClientProperty("startDate", PurchasingUtil.getString("SingleMrpUITables.StartDate"),
            false, new DateRenderer()));
        list.add(HyperElementTable.createClientProperty("deliveryDate", PurchasingUtil.getString("SingleMrpUITables.Delivery_4"),
            false, new CenteredRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"),
            false, new DateRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.quantityOnDemand", PurchasingUtil.getString("SingleMrpUITables.DemandQty_4"),
                false, new NumberwithTwoRenderer()));
        registerElementClassAttributes(BB2Node.class, list);
        initExtendColumn();

        this.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            @Override
            public void elementAdded(DataBoxEvent event) {
                BB2Node bb2Node = (BB2Node) event.getElement();
                // Every node added to this data box must be a BB2Node with a
                // WorkOrderOnDemandResult user object, otherwise the casts throw
                // ClassCastException.
                WorkOrderOnDemandResult rv = (WorkOrderOnDemandResult) bb2Node.getUserObject();

                boolean isRedFlag = false;
                // A row is flagged only when work order number and item number both equal a key's
                // order and item numbers, ignoring case; getWorkOrderItemPk() and its numbers must
                // be non-null whenever a key is present.
                if (mrp != null) {
                    // 短缺项和延迟项红色显示
                    if (mrp.getShortItemPk() != null) {
                        if (rv.getWorkOrderItemPk().getWorkOrderNumber()
                            .equalsIgnoreCase(mrp.getShortItemPk().getOrderNumber())
                            && rv.getWorkOrderItemPk().getWorkOrderItemNumber()
                                .equalsIgnoreCase(mrp.getShortItemPk().getItemNumber())) {
                            isRedFlag = true;
                        }
                    }
                    if (!isRedFlag) {
                        if (mrp.getLateItemPk() != null) {
                            if (rv.getWorkOrderItemPk().getWorkOrderNumber()
                                .equalsIgnoreCase(mrp.getLateItemPk().getOrderNumber())
                                && rv.getWorkOrderItemPk().getWorkOrderItemNumber()
                                    .equalsIgnoreCase(mrp.getLateItemPk().getItemNumber())) {
                                isRedFlag = true;
                            }
                        }
                    }
                }
                String startDate;
                String deliveryDate;
                // When mrp dates by work order requirement, the delivery date is the highlighted
                // field and the start date holds the delay; otherwise the roles swap, and the
                // delivery date is shown as a bare date.
                if (mrp != null && mrp.isByWoReqDate()) {
                    deliveryDate=ClientUtil.getDateLocalString(rv.getDeliveryDate());
                    // An empty formatted date is left as an empty string, so a flagged row with no
                    // delivery date shows a blank cell instead of empty red markup.
                    if(isRedFlag && !"".equalsIgnoreCase(deliveryDate)){
                        deliveryDate = "<html><font color=red>" + deliveryDate + "</font></html>";
                    }
                    bb2Node.putClientProperty("deliveryDate", deliveryDate);
                    
                    // In this branch the start date carries the delay but is never red, for
                    // example the start date, " + 2" and the days label for a two-day delay.
                    startDate = ClientUtil.getDateLocalString(rv.getStartDate()) + " + " + rv.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days");
                    bb2Node.putClientProperty("startDate", startDate);
                }else{
                    // The mrp-null case also lands here, so the start date, not the delivery date,
                    // is the one that can be highlighted.
                    startDate = ClientUtil.getDateLocalString(rv.getStartDate()) + " + " + rv.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days");
                    if(isRedFlag&&!"".equalsIgnoreCase(startDate)){
                        startDate = "<html><font color=red>" + startDate + "</font></html>";
                    }
                    bb2Node.putClientProperty("startDate", startDate);

                    // Here the delivery date gets neither the delay suffix nor red markup,
                    // whatever the flag.
                    deliveryDate=ClientUtil.getDateLocalString(rv.getDeliveryDate());
                    bb2Node.putClientProperty("deliveryDate", deliveryDate);
                }
                
            }
        });

    }

}
