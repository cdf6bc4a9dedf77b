/*
 * Holds one row of a purchase-order check: order and item numbers, revision, vendor, ordered and
 * received quantities, a delivery date and three stock figures. Getters and setters pass values
 * through without arithmetic or checks. EcnCheckOrderResult gathers these rows in its poOrderItems
 * collection.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One open purchase order item of the part that an ECN changes, with the part's on-hand, on-order
 * and on-demand quantities.
 */
public class EcnPOOrderResult implements Serializable {

    private String purchaseOrderNumber;
    private String purchaseOrderItemNumber;
    private String revision;
    private String vendorId;
    /**
     * Both quantities are BigDecimal and may be null. Nothing here computes what is still
     * outstanding, so a caller working out, say, 10 ordered minus 4 received giving 6 must guard
     * against null itself.
     */
    private BigDecimal quantityOrdered;
    private BigDecimal quantityReceived;
    /**
     * getDeliveryDate returns this same mutable Date object, so a caller that changes it changes
     * the row.
     */
    private Date deliveryDate;
    /**
     * These three figures are stored per row, so several items of one part can carry the same
     * values.
     */
    private BigDecimal onhand;
    private BigDecimal onorder;
    private BigDecimal ondemand;

    public String getPurchaseOrderNumber() {
        return purchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        this.purchaseOrderNumber = purchaseOrderNumber;
    }

    public String getPurchaseOrderItemNumber() {
        return purchaseOrderItemNumber;
    }

    public void setPurchaseOrderItemNumber(String purchaseOrderItemNumber) {
        this.purchaseOrderItemNumber = purchaseOrderItemNumber;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public BigDecimal getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(BigDecimal quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public BigDecimal getQuantityReceived() {
        return quantityReceived;
    }

    public void setQuantityReceived(BigDecimal quantityReceived) {
        this.quantityReceived = quantityReceived;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public void setOnhand(BigDecimal onhand) {
        this.onhand = onhand;
    }

    public BigDecimal getOnorder() {
        return onorder;
    }

    public void setOnorder(BigDecimal onorder) {
        this.onorder = onorder;
    }

    public BigDecimal getOndemand() {
        return ondemand;
    }

    public void setOndemand(BigDecimal ondemand) {
        this.ondemand = ondemand;
    }
}
