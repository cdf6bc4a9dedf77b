/*
 * Carries one row of a sales-order listing at order level, with ORDER_BY sort paths on the so
 * alias and, for customer name, on the ab alias. Identity rests only on soNumber, which both
 * equals and hashCode use, so rows with the same order number are interchangeable in sets and
 * maps. The two prepayment amounts start at zero, and every other field starts null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class SalesOrderListResult implements Serializable {

    public static final String ORDER_BY_SONUMBER = "so.salesOrderNumber";

    public static final String ORDER_BY_SODATE = "so.salesOrderDate";

    public static final String ORDER_BY_CUSTOMERID = "so.customerId";

    public static final String ORDER_BY_STATUS = "so.status";

    public static final String ORDER_BY_CUSTOMERPO = "so.customerPo";

    /**
     * Sorts on so.projectName, while the matching field here is called project.
     */
    public static final String ORDER_BY_PROJECT = "so.projectName";

    public static final String ORDER_BY_SALESMAN = "so.salesman";

    public static final String ORDER_BY_CURRENCY = "so.currency";

    /**
     * Customer name sorts on the ab alias rather than on the order, so it needs a query that
     * defines that alias.
     */
    public static final String ORDER_BY_CUSTOMERNAME = "ab.name";

    public static final String ORDER_BY_RELATEDDOCUMENT = "so.relatedDocument";

    private String soNumber;

    private Date soDate;

    private String changeOrder;

    private String customerId;

    private String customerPo;

    private String project;

    private String privateNote;

    private String comments;

    private String salesman;

    private String status;

    /**
     * Stored as set; nothing here sums it from items.
     */
    private BigDecimal grantTotal;

    private String currency;

    private String customerName;

    private String relatedDocument;

    /**
     * These start at BigDecimal.ZERO so their getters return zero rather than null on an untouched
     * row, though a setter can still store null.
     */
    private BigDecimal arPrepay = BigDecimal.ZERO;

    private BigDecimal arPrepayGl = BigDecimal.ZERO;

    /**
     * Builds an empty row; fields are filled through setters.
     */
    public SalesOrderListResult() {
    }

    public String getStatus() {
        return status;
    }

    public String getComments() {
        return comments;
    }

    public String getPrivateNote() {
        return privateNote;
    }

    public String getProject() {
        return project;
    }

    public String getCustomerPo() {
        return customerPo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getChangeOrder() {
        return changeOrder;
    }

    public Date getSoDate() {
        return soDate;
    }

    public void setSoNumber(String soNumber) {
        this.soNumber = soNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setPrivateNote(String privateNote) {
        this.privateNote = privateNote;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public void setCustomerPo(String customerPo) {
        this.customerPo = customerPo;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setChangeOrder(String changeOrder) {
        this.changeOrder = changeOrder;
    }

    public void setSoDate(Date soDate) {
        this.soDate = soDate;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }

    public String getSoNumber() {
        return soNumber;
    }

    public String getSalesman() {
        return salesman;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public void setGrantTotal(BigDecimal grantTotal) {
        this.grantTotal = grantTotal;
    }

    public String getRelatedDocument() {
        return relatedDocument;
    }

    public void setRelatedDocument(String relatedDocument) {
        this.relatedDocument = relatedDocument;
    }

    /**
     * Compares only soNumber. EqualsBuilder counts two null numbers as equal, and any object that
     * is not a SalesOrderListResult, including null, gives false.
     */
    public boolean equals(Object other) {
        if (!(other instanceof SalesOrderListResult)) return false;
        SalesOrderListResult castOther = (SalesOrderListResult) other;
        return new EqualsBuilder()
                .append(this.getSoNumber(), castOther.getSoNumber())
                .isEquals();
    }

    /**
     * Hashes only soNumber, matching equals. If soNumber changes while a row is held in a HashSet
     * or as a HashMap key, the row stays under its old hash and can no longer be found.
     */
    public int hashCode() {
        return new HashCodeBuilder()
                .append(getSoNumber())
                .toHashCode();
    }

    public BigDecimal getArPrepay() {
        return arPrepay;
    }

    public void setArPrepay(BigDecimal arPrepay) {
        this.arPrepay = arPrepay;
    }

    public BigDecimal getArPrepayGl() {
        return arPrepayGl;
    }

    public void setArPrepayGl(BigDecimal arPrepayGl) {
        this.arPrepayGl = arPrepayGl;
    }
}
