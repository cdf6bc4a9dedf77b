/*
 * Holds one row of a work-order check: work order and item numbers, revision, an id, ordered
 * quantity and quantityAsm, a delivery date and three stock figures. EcnCheckOrderResult collects
 * these rows in woOrderItems. Each accessor reads or writes one field as given.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One open work order item of the part that an ECN changes, with the part's on-hand, on-order and
 * on-demand quantities.
 */
public class EcnWOOrderResult implements Serializable {

    private String workOrderNumber;
    private String workOrderItemNumber;
    private String revision;
    /**
     * Kept apart from the order and item numbers, with no format check.
     */
    private String id;
    private BigDecimal quantityOrdered;
    /**
     * This is a BigDecimal and may be null, like quantityOrdered. No relation between the two is
     * computed or enforced here, so quantityAsm may exceed quantityOrdered.
     */
    private BigDecimal quantityAsm;
    /**
     * getDeliveryDate returns the stored Date object itself, not a copy.
     */
    private Date deliveryDate;
    /**
     * These are stored per row, so rows of one part may repeat the same three values.
     */
    private BigDecimal onhand;
    private BigDecimal onorder;
    private BigDecimal ondemand;

    public String getWorkOrderNumber() {
        return workOrderNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }

    public String getWorkOrderItemNumber() {
        return workOrderItemNumber;
    }

    public void setWorkOrderItemNumber(String workOrderItemNumber) {
        this.workOrderItemNumber = workOrderItemNumber;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BigDecimal getQuantityOrdered() {
        return quantityOrdered;
    }

    public void setQuantityOrdered(BigDecimal quantityOrdered) {
        this.quantityOrdered = quantityOrdered;
    }

    public BigDecimal getQuantityAsm() {
        return quantityAsm;
    }

    public void setQuantityAsm(BigDecimal quantityAsm) {
        this.quantityAsm = quantityAsm;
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
