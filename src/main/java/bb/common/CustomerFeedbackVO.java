/*
 * Mutable bean for one feedback record keyed by a customerId. It holds reference numbers for an
 * invoice, sales order, work order and service incident, part details, contact data, a status
 * string and a set of items. Getters return the stored references as they are, so Date and Set
 * values are shared with the caller. No method validates, formats or links fields to each other.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class CustomerFeedbackVO extends VO implements Serializable {

    /**
     * Has a getter but no setter in this class, so a new instance reports null until something
     * outside the class's methods, such as deserialization, fills it.
     */
    private String feedbackNumber;
    private String customerId;
    private String originalInvoiceNumber;
    /**
     * Read through getContactDate only; the returned Date is the stored object itself, so changing
     * it through setTime alters this bean.
     */
    private Date contactDate;
    private String shipToId;
    private String originalSalesOrderNumber;
    /**
     * Like contactDate, invoiceDate has no setter here and stays null on a fresh instance.
     */
    private Date invoiceDate;
    private String reportedBy;
    private String originalWorkOrderNumber;
    /**
     * Status is free text; this class enforces no set of allowed values.
     */
    private String status;
    private String email;
    private String customerServiceIncidentNumber;
    private String partNumber;
    private String partDescription;
    private String comments;
    private String partType;
    private String partFrom;
    /**
     * Raw Set with no element type; the setter keeps the caller's set instance rather than a copy.
     */
    private Set feedbackItems;

    public String getFeedbackNumber() {
        return feedbackNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOriginalInvoiceNumber() {
        return originalInvoiceNumber;
    }

    public void setOriginalInvoiceNumber(String originalInvoiceNumber) {
        this.originalInvoiceNumber = originalInvoiceNumber;
    }

    public Date getContactDate() {
        return contactDate;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

    public String getOriginalSalesOrderNumber() {
        return originalSalesOrderNumber;
    }

    public void setOriginalSalesOrderNumber(String originalSalesOrderNumber) {
        this.originalSalesOrderNumber = originalSalesOrderNumber;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public String getReportedBy() {
        return reportedBy;
    }

    public void setReportedBy(String reportedBy) {
        this.reportedBy = reportedBy;
    }

    public String getOriginalWorkOrderNumber() {
        return originalWorkOrderNumber;
    }

    public void setOriginalWorkOrderNumber(String originalWorkOrderNumber) {
        this.originalWorkOrderNumber = originalWorkOrderNumber;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCustomerServiceIncidentNumber() {
        return customerServiceIncidentNumber;
    }

    public void setCustomerServiceIncidentNumber(String customerServiceIncidentNumber) {
        this.customerServiceIncidentNumber = customerServiceIncidentNumber;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPartDescription() {
        return partDescription;
    }

    public void setPartDescription(String partDescription) {
        this.partDescription = partDescription;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getPartType() {
        return partType;
    }

    public void setPartType(String partType) {
        this.partType = partType;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    /**
     * Returns the live set, so adding or removing elements through it edits this bean's items.
     */
    public Set getFeedbackItems() {
        return feedbackItems;
    }

    public void setFeedbackItems(Set feedbackItems) {
        this.feedbackItems = feedbackItems;
    }
}
