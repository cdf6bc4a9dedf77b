/*
 * Holds a disassemble work order header for editing: number, hold flag, items, status, people,
 * dates, change order, shipping, language and currency, accounting, vendor, bill-to and ship-to
 * parties, comments, boilerplates and totals. Most fields pair a getter with a setter that stores
 * the given value as is. The number, hold flag, originator, entry and approval data, the three
 * address records and the sub-total, tax and grand total are only read here, while the freight
 * total can also be set.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class DisassembleWorkOrderVO extends VO implements Serializable {

    /**
     * Primitive flag, so false unless assigned.
     */
    private boolean hold;
    private String disassembleWorkOrderNumber;
    /**
     * Raw Set of the order's items; setDisassembleWorkOrderItem stores the given set itself, so
     * later changes by the caller show here.
     */
    private Set disassembleWorkOrderItem;
    private String status;
    private String originator;
    private String project;
    private Date entered;
    private String changeOrder;
    private String coComments;
    private String approvedBy;
    private Date approved;
    private String shipVia;
    private String contact;
    private String language;
    private String currency;
    private String companyUnitId;
    private String debitAccount;
    private String terms;
    private String requestor;
    private String relatedDoc;
    /**
     * Address records for vendor, bill-to and ship-to are read-only here, while vendorId, billToId
     * and shipToId have setters; setting an id does not touch the matching address record.
     */
    private CustomerVendorAddressInfoVO vendorAddressInfo;
    private CustomerVendorAddressInfoVO billToAddressInfo;
    private CustomerVendorAddressInfoVO shipToAddressInfo;
    private String disassembleWorkOrderComments;
    private String disassembleWorkOrderPrivateNotes;
    /**
     * Raw Set stored as given by setBoilerplates; elements come back as Object.
     */
    private Set boilerplates;
    private String vendorId;
    private String shipToId;
    /**
     * Totals are BigDecimal and null until assigned; no code here sums them, so setting one leaves
     * the others as they were.
     */
    private BigDecimal subTotal;
    private BigDecimal totalTax;
    private BigDecimal totalFreight;
    private BigDecimal grantTotal;
    private String billToId;
    private String salesman;

    public boolean isHold() {
        return hold;
    }

    public String getDisassembleWorkOrderNumber() {
        return disassembleWorkOrderNumber;
    }

    /**
     * Returns the stored set itself, not a copy.
     */
    public Set getDisassembleWorkOrderItem() {
        return disassembleWorkOrderItem;
    }

    public void setDisassembleWorkOrderItem(Set disassembleWorkOrderItem) {
        this.disassembleWorkOrderItem = disassembleWorkOrderItem;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores any string, null included; no check of allowed statuses is made here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getOriginator() {
        return originator;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    /**
     * Returns the stored Date itself; Date is mutable, so changes by a caller show here.
     */
    public Date getEntered() {
        return entered;
    }

    public String getChangeOrder() {
        return changeOrder;
    }

    public void setChangeOrder(String changeOrder) {
        this.changeOrder = changeOrder;
    }

    public String getCoComments() {
        return coComments;
    }

    public void setCoComments(String coComments) {
        this.coComments = coComments;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public Date getApproved() {
        return approved;
    }

    public String getShipVia() {
        return shipVia;
    }

    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * The currency code is stored as given, with no check.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public void setCompanyUnitId(String companyUnitId) {
        this.companyUnitId = companyUnitId;
    }

    public String getDebitAccount() {
        return debitAccount;
    }

    /**
     * The debit account is stored as given; nothing here validates it.
     */
    public void setDebitAccount(String debitAccount) {
        this.debitAccount = debitAccount;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getRequestor() {
        return requestor;
    }

    public void setRequestor(String requestor) {
        this.requestor = requestor;
    }

    public String getRelatedDoc() {
        return relatedDoc;
    }

    public void setRelatedDoc(String relatedDoc) {
        this.relatedDoc = relatedDoc;
    }

    public CustomerVendorAddressInfoVO getVendorAddressInfo() {
        return vendorAddressInfo;
    }

    public CustomerVendorAddressInfoVO getBillToAddressInfo() {
        return billToAddressInfo;
    }

    public CustomerVendorAddressInfoVO getShipToAddressInfo() {
        return shipToAddressInfo;
    }

    public String getDisassembleWorkOrderComments() {
        return disassembleWorkOrderComments;
    }

    public void setDisassembleWorkOrderComments(String disassembleWorkOrderComments) {
        this.disassembleWorkOrderComments = disassembleWorkOrderComments;
    }

    public String getDisassembleWorkOrderPrivateNotes() {
        return disassembleWorkOrderPrivateNotes;
    }

    public void setDisassembleWorkOrderPrivateNotes(String disassembleWorkOrderPrivateNotes) {
        this.disassembleWorkOrderPrivateNotes = disassembleWorkOrderPrivateNotes;
    }

    public Set getBoilerplates() {
        return boilerplates;
    }

    public void setBoilerplates(Set boilerplates) {
        this.boilerplates = boilerplates;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public BigDecimal getTotalTax() {
        return totalTax;
    }

    public BigDecimal getTotalFreight() {
        return totalFreight;
    }

    /**
     * Replaces only the freight total; sub-total, tax and grand total keep their values.
     */
    public void setTotalFreight(BigDecimal totalFreight) {
        this.totalFreight = totalFreight;
    }

    public BigDecimal getGrantTotal() {
        return grantTotal;
    }

    public String getBillToId() {
        return billToId;
    }

    public void setBillToId(String billToId) {
        this.billToId = billToId;
    }

    public void setSalesman(String salesman) {
        this.salesman = salesman;
    }
}
