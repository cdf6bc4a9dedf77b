/*
 * A mutable, serializable row for one received item in stock-transaction listings. It holds
 * receiver and receiver item numbers, date received, order number, address id, quantity, unit,
 * cost and status. Every field has an unchecked getter and setter, so any field may hold null. The
 * setters store references, so a Date passed in stays shared with the caller.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StockTransactionPOReceiverResult implements Serializable {

    private String receiverNumber;
    /**
     * Stored as a String, so item numbers compare as text; for example, "10" orders before "9".
     */
    private String receiverItemNumber;
    private Date dateReceived;
    private String orderNumber;
    /**
     * Only the id string is kept; no address record is held or looked up here.
     */
    private String addressId;
    private BigDecimal quantity;
    private String unit;
    private BigDecimal cost;
    /**
     * Free text, with no allowed values enforced in this class.
     */
    private String status;

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public String getReceiverItemNumber() {
        return receiverItemNumber;
    }

    public void setReceiverItemNumber(String receiverItemNumber) {
        this.receiverItemNumber = receiverItemNumber;
    }

    public Date getDateReceived() {
        return dateReceived;
    }

    public void setDateReceived(Date dateReceived) {
        this.dateReceived = dateReceived;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
