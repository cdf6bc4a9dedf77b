/*
 * Holds an order number and item number pair, built directly or from a sales, purchase or work
 * order item key, and prints it as "order.item".
 */
package bb.gui.base;

import bb.common.PurchaseOrderItemPK;
import bb.common.SalesOrderItemPK;
import bb.common.WorkOrderItemPK;

public class OrderNumberAndItemNumber {

    private String orderNumber;
    private String itemNumber;

    public OrderNumberAndItemNumber(String orderNumber, String itemNumber) {
        this.orderNumber = orderNumber;
        this.itemNumber = itemNumber;
    }

    /**
     * Each key constructor copies the two parts, and a null key throws NullPointerException.
     */
    public OrderNumberAndItemNumber(SalesOrderItemPK pk) {
        this.orderNumber = pk.getSalesOrderNumber();
        this.itemNumber = pk.getSalesOrderItemNumber();
    }

    public OrderNumberAndItemNumber(PurchaseOrderItemPK pk) {
        this.orderNumber = pk.getPurchaseOrderNumber();
        this.itemNumber = pk.getPurchaseOrderItemNumber();
    }

    public OrderNumberAndItemNumber(WorkOrderItemPK pk) {
        this.orderNumber = pk.getWorkOrderNumber();
        this.itemNumber = pk.getWorkOrderItemNumber();
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * A null or empty order number gives "". Otherwise order "SO100" with item "2" gives
     * "SO100.2", and a null item gives "SO100.null".
     */
    public String toString() {
        if (orderNumber == null || orderNumber.equalsIgnoreCase(""))
            return "";
        return orderNumber + "." + itemNumber;
    }
}
