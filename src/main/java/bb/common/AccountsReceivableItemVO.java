/*
 * One line of an accounts receivable invoice: the part shipped with its revision, type, source,
 * unit and product code, ordered and shipped quantities, ship date, list price, average cost,
 * discount, tax rate and net amount, plus the shipper, sales order and account it relates to. Its
 * identity is an AccountsReceivableItemPK of invoice number and item number. Manufacturer entries
 * and reference documents come as raw collections beside the single refDoc1 and refDoc2 strings.
 * AccountsReceivableItemResult extends it with grand total, standard cost and subtotal figures.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Set;

public class AccountsReceivableItemVO extends VO implements Serializable {

    private String status;
    private String description;
    private String invoiceComments;
    private String invoicePrivateNotes;
    private String serial;
    private String shipperNumber;
    private String shipperItemNumber;
    /**
     * Discount, tax rate and list price are stored as given; no method here applies them.
     */
    private BigDecimal discount;
    /**
     * Stored as set; nothing here derives it from qtyShipped, listPrice, discount or taxRate, so
     * callers keep it in step.
     */
    private BigDecimal arNet;
    /**
     * Identity of the line, compared by value through AccountsReceivableItemPK.equals.
     */
    private AccountsReceivableItemPK pk;
    private String partNumber;
    private String partType;
    private String partFrom;
    private BigDecimal avgCost;
    /**
     * Ordered and shipped quantities are set independently; nothing here relates one to the other.
     */
    private BigDecimal qtyOrdered;
    private BigDecimal qtyShipped;
    private String refDoc1;
    private String refDoc2;
    private String revision;
    /**
     * Mutable java.util.Date returned as the same instance, so changing the returned object
     * changes this item.
     */
    private Date dateShipped;
    private BigDecimal taxRate;
    private String unit;
    /**
     * Raw Set, so its elements are unchecked Objects that callers must cast when reading.
     */
    private Set accountsReceivableItemManufacturer;
    private String salesOrderNumber;
    private BigDecimal listPrice;
    /**
     * Declared as a Collection, unlike refDocTwoes, so the type itself allows duplicates and
     * ordering.
     */
    private Collection refDocOnes;
    private Set refDocTwoes;
    private String productCode;
    private String accountNumber;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getInvoiceComments() {
        return invoiceComments;
    }

    public void setInvoiceComments(String invoiceComments) {
        this.invoiceComments = invoiceComments;
    }

    public String getInvoicePrivateNotes() {
        return invoicePrivateNotes;
    }

    public void setInvoicePrivateNotes(String invoicePrivateNotes) {
        this.invoicePrivateNotes = invoicePrivateNotes;
    }

    public String getSerial() {
        return serial;
    }

    public String getShipperNumber() {
        return shipperNumber;
    }

    public String getShipperItemNumber() {
        return shipperItemNumber;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getArNet() {
        return arNet;
    }

    public void setArNet(BigDecimal arNet) {
        this.arNet = arNet;
    }

    public AccountsReceivableItemPK getPk() {
        return pk;
    }

    public void setPk(AccountsReceivableItemPK pk) {
        this.pk = pk;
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

    public BigDecimal getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(BigDecimal avgCost) {
        this.avgCost = avgCost;
    }

    public BigDecimal getQtyOrdered() {
        return qtyOrdered;
    }

    public void setQtyOrdered(BigDecimal qtyOrdered) {
        this.qtyOrdered = qtyOrdered;
    }

    public BigDecimal getQtyShipped() {
        return qtyShipped;
    }

    public void setQtyShipped(BigDecimal qtyShipped) {
        this.qtyShipped = qtyShipped;
    }

    public String getRefDoc1() {
        return refDoc1;
    }

    public String getRefDoc2() {
        return refDoc2;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public Date getDateShipped() {
        return dateShipped;
    }

    public void setDateShipped(Date dateShipped) {
        this.dateShipped = dateShipped;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns the stored set itself, so a caller's changes to it show on this item.
     */
    public Set getAccountsReceivableItemManufacturer() {
        return accountsReceivableItemManufacturer;
    }

    public void setAccountsReceivableItemManufacturer(Set accountsReceivableItemManufacturer) {
        this.accountsReceivableItemManufacturer = accountsReceivableItemManufacturer;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public BigDecimal getListPrice() {
        return listPrice;
    }

    public void setListPrice(BigDecimal listPrice) {
        this.listPrice = listPrice;
    }

    public Collection getRefDocOnes() {
        return refDocOnes;
    }

    public Set getRefDocTwoes() {
        return refDocTwoes;
    }

    /**
     * Stores the given set by reference; passing null clears it.
     */
    public void setRefDocTwoes(Set refDocTwoes) {
        this.refDocTwoes = refDocTwoes;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }
}
