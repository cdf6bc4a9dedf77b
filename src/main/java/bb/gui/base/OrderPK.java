/*
 * Turns a purchase, sales, work order or swap shipper item key into an "order.item" string, built
 * once in the constructor. Any other object, null included, leaves the string as "".
 */
package bb.gui.base;

import bb.common.PurchaseOrderItemPK;
import bb.common.SalesOrderItemPK;
import bb.common.SwapShipperItemPK;
import bb.common.WorkOrderItemPK;

public class OrderPK {
    String pkString = "";
    public OrderPK(Object pk) {
        if (pk instanceof PurchaseOrderItemPK) {
            PurchaseOrderItemPK poPk = (PurchaseOrderItemPK) pk;
            this.pkString = poPk.getPurchaseOrderNumber() + "." + poPk.getPurchaseOrderItemNumber();
        } else if (pk instanceof SalesOrderItemPK) {
            SalesOrderItemPK soPk = (SalesOrderItemPK) pk;
            this.pkString = soPk.getSalesOrderNumber() + "." + soPk.getSalesOrderItemNumber();

        }
        if (pk instanceof WorkOrderItemPK) {
            WorkOrderItemPK woPk = (WorkOrderItemPK) pk;
            this.pkString = woPk.getWorkOrderNumber() + "." + woPk.getWorkOrderItemNumber();
        }
        // For example, swap shipper number "SS5" with item "1" gives "SS5.1".
        if (pk instanceof SwapShipperItemPK) {
            SwapShipperItemPK woPk = (SwapShipperItemPK) pk;
            this.pkString = woPk.getSwapShipperNumber() + "." + woPk.getSwapShipperItemNumber();
        }
    }

    public String toString() {
        return this.pkString;
    }
}
