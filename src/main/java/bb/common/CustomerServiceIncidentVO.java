/*
 * Mutable bean for one incident. It holds who reported it and how to reach the customer,
 * references to the originating invoice, sales order, work order and shipper, and the affected
 * part with its type, source and revision. It also holds scheduling dates, priority, status and
 * type strings, a set of items and a nested address object. Accessors hand back stored references
 * unchanged, so Date, Set and address values are shared with callers. No method checks that dates
 * are ordered or that status, priority or type hold particular values.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

public class CustomerServiceIncidentVO extends VO implements Serializable {

    private String customerEmail;
    private String customerId;
    private String originalInvoice;
    private String serialNumber;
    private String originalSalesOrderNumber;
    private String originalWorkOrderNumber;
    private String originalShipperNumber;
    private String reportBy;
    private String location;
    private String partNumber;
    private String partType;
    private String partFrom;
    private String revision;
    /**
     * Raw Set, readable through getIncidentItems only; with no setter in this class it is null on
     * a fresh instance, and once filled the getter returns the live set.
     */
    private Set incidentItems;
    /**
     * Has a getter but no setter here, so it stays null unless filled outside the class's methods,
     * for example by deserialization.
     */
    private String incidentNumber;
    /**
     * closedDate, dueDate and openDate are set independently; nothing enforces openDate before
     * dueDate or closedDate, and each setter keeps the caller's Date object.
     */
    private Date closedDate;
    private String detailDescription;
    private Date dueDate;
    private Date openDate;
    private String priority;
    private String description;
    private String status;
    private String incidentType;
    /**
     * origin, like incidentNumber, has only a getter here.
     */
    private String origin;
    /**
     * Nested address bean whose declaration implements Serializable, so it is written out with
     * this object; it has no setter here, and getCustomerAddressInfo returns the same instance, so
     * edits through it change this incident.
     */
    private CustomerVendorAddressInfoVO customerAddressInfo;
    /**
     * csEmail can be written through setCsEmail but has no getter here, so under JavaBeans rules
     * it is a write-only property.
     */
    private String csEmail;

    public String getCustomerEmail() {
        return customerEmail;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getOriginalInvoice() {
        return originalInvoice;
    }

    public void setOriginalInvoice(String originalInvoice) {
        this.originalInvoice = originalInvoice;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getOriginalSalesOrderNumber() {
        return originalSalesOrderNumber;
    }

    public void setOriginalSalesOrderNumber(String originalSalesOrderNumber) {
        this.originalSalesOrderNumber = originalSalesOrderNumber;
    }

    public String getOriginalWorkOrderNumber() {
        return originalWorkOrderNumber;
    }

    public void setOriginalWorkOrderNumber(String originalWorkOrderNumber) {
        this.originalWorkOrderNumber = originalWorkOrderNumber;
    }

    public String getOriginalShipperNumber() {
        return originalShipperNumber;
    }

    public void setOriginalShipperNumber(String originalShipperNumber) {
        this.originalShipperNumber = originalShipperNumber;
    }

    public String getReportBy() {
        return reportBy;
    }

    public void setReportBy(String reportBy) {
        this.reportBy = reportBy;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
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

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    /**
     * Elements come out as Object, so code reading items must cast them.
     */
    public Set getIncidentItems() {
        return incidentItems;
    }

    public String getIncidentNumber() {
        return incidentNumber;
    }

    public Date getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(Date closedDate) {
        this.closedDate = closedDate;
    }

    public String getDetailDescription() {
        return detailDescription;
    }

    public void setDetailDescription(String detailDescription) {
        this.detailDescription = detailDescription;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public Date getOpenDate() {
        return openDate;
    }

    public void setOpenDate(Date openDate) {
        this.openDate = openDate;
    }

    public String getPriority() {
        return priority;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIncidentType() {
        return incidentType;
    }

    public void setIncidentType(String incidentType) {
        this.incidentType = incidentType;
    }

    public String getOrigin() {
        return origin;
    }

    public CustomerVendorAddressInfoVO getCustomerAddressInfo() {
        return customerAddressInfo;
    }

    public void setCsEmail(String csEmail) {
        this.csEmail = csEmail;
    }
}
