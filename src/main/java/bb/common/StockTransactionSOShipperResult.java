/*
 * A mutable, serializable row for one shipped item in stock-transaction listings. It holds shipper
 * and shipper item numbers, date shipped, sales order number, customer id, quantity, unit, price
 * and status. Every field has an unchecked getter and setter. Null is allowed everywhere, and
 * references such as the Date are stored without copying.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StockTransactionSOShipperResult implements Serializable {

    private String shipperNumber;
    /**
     * A String, so item numbers compare as text, with "10" ordering before "9".
     */
    private String shipperItemNumber;
    private Date dateShipped;
    private String salesOrderNumber;
    private String customerId;
    private BigDecimal quantity;
    private String unit;
    /**
     * Holds price where the receiver and WOShipper rows hold cost. Nothing here multiplies it by
     * quantity to form a line total.
     */
    private BigDecimal price;
    /**
     * Free text; no allowed values are checked in this class.
     */
    private String status;

    public String getShipperNumber() {
        return shipperNumber;
    }

    public void setShipperNumber(String shipperNumber) {
        this.shipperNumber = shipperNumber;
    }

    public String getShipperItemNumber() {
        return shipperItemNumber;
    }

    public void setShipperItemNumber(String shipperItemNumber) {
        this.shipperItemNumber = shipperItemNumber;
    }

    public Date getDateShipped() {
        return dateShipped;
    }

    public void setDateShipped(Date dateShipped) {
        this.dateShipped = dateShipped;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
