/*
 * Builds an MRP detail table of disassembly work order items that supply the part on order, one
 * row per BB2Node holding a WorkOrderOnOrderResult. The constructor registers the column set and
 * then attaches a data-box listener. For each added node the listener matches the work order and
 * item numbers against the short and late item keys of mrp and stores the delivery date with its
 * delay days in the "deliveryDate" client property, wrapped in red markup on a match.
 */
package bb.gui.pur.mrp;

import bb.common.MrpItemResult;
import bb.common.WorkOrderOnOrderResult;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.pur.PurchasingUtil;
import bb.gui.swing.CenteredRenderer;
import bb.gui.swing.DateRenderer;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.NumberRenderer;
import bb.gui.swing.renderer.BB2PartRenderer;
import bb.gui.swing.renderer.SingleRefDocRenderer;
import bb.gui.swing.renderer.VendorRenderer;
import bb.gui.wo.WorkOrderUtil;

import java.util.ArrayList;

import twaver.DataBoxAdapter;
import twaver.DataBoxEvent;
import twaver.ElementAttribute;

public class MRPUIOnOrderByDWOTable extends MRPUITable {
     /**
      * Delegates with a null MRP item, and the listener then skips all highlighting because it
      * checks mrp for null first.
      */
     public MRPUIOnOrderByDWOTable() {
        this(null);
    }

    public MRPUIOnOrderByDWOTable(MrpItemResult mrpItem) {
        super(mrpItem);
        ArrayList<ElementAttribute> list = new ArrayList<ElementAttribute>();
        list.add(HyperElementTable.createClientProperty("bb2.Object:bb.gui.base.OrderPK(java.lang.Object):workOrderItemPk", WorkOrderUtil.getString("DisassembleWorkOrderItemListUI.DWO"),
            false, new SingleRefDocRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.Object:bb.common.BB2Part:partPk+partFrom", PurchasingUtil.getString("SingleMrpUITables.Part_4"),
            false, new BB2PartRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.description", PurchasingUtil.getString("SingleMrpUITables.Description_2"),
            false, true));
        list.add(HyperElementTable.createClientProperty("bb2.quantityOrdered", PurchasingUtil.getString("SingleMrpUITables.Qty_2"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.quantityAsm", PurchasingUtil.getString("SingleMrpUITables.QtyAsm_2"),
            false, new NumberRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.quantityOnOrder", PurchasingUtil.getString("SingleMrpUITables.Short_2"),
            false, new NumberRenderer()));
        // The delivery column takes its header from an accounting resource key but is filled by
        // the listener, which stores text under this same "deliveryDate" key.
        list.add(HyperElementTable.createClientProperty("deliveryDate", AccountingUtil.getString("WorkOrderItemPartDetailInWipVO.DateIssued"),
            false, new CenteredRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.arriveDate", PurchasingUtil.getString("PurchaseOrderItemsTable.ArrivalDate"),
            false, new DateRenderer()));
        list.add(HyperElementTable.createClientProperty("bb2.id", PurchasingUtil.getString("SingleMrpUITables.Vendor_2"),
            false, new VendorRenderer()));
        registerElementClassAttributes(BB2Node.class, list);
        initExtendColumn();

        this.getDataBox().addDataBoxListener(new DataBoxAdapter() {
            @Override
            public void elementAdded(DataBoxEvent event) {
                BB2Node bb2Node = (BB2Node) event.getElement();
                // Only BB2Nodes with a WorkOrderOnOrderResult user object may be added here; other
                // elements make these casts throw ClassCastException.
                WorkOrderOnOrderResult rv = (WorkOrderOnOrderResult) bb2Node.getUserObject();
                boolean isRedFlag = false;
                // A match needs both the work order number and the item number to equal the key's
                // values, ignoring case; the late key is consulted only when the short key did not
                // match, and getWorkOrderItemPk() must be non-null whenever a key exists.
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
                // For a delay of 5 days the text is the localized date, " + 5" and the localized
                // days label, joined with no separator before the label.
                String deliveryDate = ClientUtil.getDateLocalString(rv.getDeliveryDate()) + " + " + rv.getDelayDays() + PurchasingUtil.getString("SingleMrpUITables.days");
                if (isRedFlag) {
                    // Only the markup changes on a match, so highlighted and plain cells hold the
                    // same date and delay text.
                    deliveryDate = "<html><font color=red>" + deliveryDate + "</font></html>";
                }
                bb2Node.putClientProperty("deliveryDate", deliveryDate);
            }
        });
    }
}
