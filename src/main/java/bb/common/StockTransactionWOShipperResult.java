/*
 * A mutable, serializable row for one item shipped against a work order number in
 * stock-transaction listings. It holds shipper and shipper item numbers, date shipped, quantity,
 * unit, cost and status. Each field has a plain getter and setter with no checks. Nulls are
 * allowed, and the Date from setDateShipped is stored by reference.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StockTransactionWOShipperResult implements Serializable {

    private String shipperNumber;
    /**
     * A String, so "10" orders before "9" when compared.
     */
    private String shipperItemNumber;
    private Date dateShipped;
    private String workOrderNumber;
    private BigDecimal quantity;
    private String unit;
    /**
     * Set independently of quantity; no total is computed here.
     */
    private BigDecimal cost;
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

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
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
