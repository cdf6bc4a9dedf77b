package bb.gui.base;

/**
 * An order number with the status of its order, so one table cell can carry both; it shows the
 * order number.
 */
public class OrderAndStatus {

    private String orderNumber;

    private String status;

    public OrderAndStatus(String orderNumber, String status) {
        this.orderNumber = orderNumber;
        this.status = status;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getStatus() {
        return status;
    }

    public String toString() {
        return orderNumber == null ? "" : orderNumber;
    }
}
