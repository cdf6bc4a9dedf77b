/*
 * One line of an accounts payable document: the part billed with its revision, type, source, unit
 * and condition, its quantities, cost, discount, tax rate and amounts, the purchase order and
 * receiver it traces back to, and the account it posts to. Its identity is an
 * AccountsPayableItemPK of item number and AP number, compared by value. Reference documents and
 * manufacturer entries are held in raw Sets whose element types are fixed only by whoever fills
 * them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

public class AccountsPayableItemVO extends VO implements Serializable {

    private String description;
    private String comments;
    private String notes;
    /**
     * Cost, discount and tax rate are stored as given; nothing here computes the amounts below
     * from them.
     */
    private BigDecimal cost;
    /**
     * Identity of the line; two keys compare by their item and AP numbers, not by object
     * reference.
     */
    private AccountsPayableItemPK pk;
    private String status;
    private String revision;
    private BigDecimal qtyReceived;
    private String unit;
    private BigDecimal discount;
    /**
     * apNet, apTax, apSub and apTotal are independent fields; setting one leaves the others
     * unchanged, so callers keep them consistent.
     */
    private BigDecimal apNet;
    private BigDecimal taxRate;
    private BigDecimal apTotal;
    private BigDecimal apTax;
    private BigDecimal apSub;
    private String partNumber;
    private String partType;
    private String partFrom;
    /**
     * Separate from qtyReceived and poRecQty; each quantity is read or set on its own and none is
     * derived from another.
     */
    private BigDecimal quantity;
    /**
     * Raw Set, so its elements come back as unchecked Objects that callers must cast.
     */
    private Set refDocTwoes;
    private Set refDocOnes;
    private String poNumber;
    /** The PO item's quantity received (on a DM: the quantity shipped). */
    private BigDecimal poRecQty;
    /** The receiver the item came from (on a DM: the RTV shipper). */
    private String receiverNumber;
    private String accountNumber;
    /**
     * Free-form string stored as given.
     */
    private String condition;
    /**
     * Raw Set passed in and returned by reference, so changes made through either the caller's
     * variable or the getter show in both.
     */
    private Set accountsPayableItemManufacturer;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public BigDecimal getCost() {
        return cost;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public AccountsPayableItemPK getPk() {
        return pk;
    }

    public String getStatus() {
        return status;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public BigDecimal getQtyReceived() {
        return qtyReceived;
    }

    public void setQtyReceived(BigDecimal qtyReceived) {
        this.qtyReceived = qtyReceived;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public BigDecimal getApNet() {
        return apNet;
    }

    public void setApNet(BigDecimal apNet) {
        this.apNet = apNet;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getApTotal() {
        return apTotal;
    }

    public void setApTotal(BigDecimal apTotal) {
        this.apTotal = apTotal;
    }

    public BigDecimal getApTax() {
        return apTax;
    }

    public void setApTax(BigDecimal apTax) {
        this.apTax = apTax;
    }

    public void setApSub(BigDecimal apSub) {
        this.apSub = apSub;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getPartType() {
        return partType;
    }

    public String getPartFrom() {
        return partFrom;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    /**
     * Returns the stored set itself, or null if none was stored.
     */
    public Set getRefDocTwoes() {
        return refDocTwoes;
    }

    public Set getRefDocOnes() {
        return refDocOnes;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public BigDecimal getPoRecQty() {
        return poRecQty;
    }

    public void setPoRecQty(BigDecimal poRecQty) {
        this.poRecQty = poRecQty;
    }

    public String getReceiverNumber() {
        return receiverNumber;
    }

    public void setReceiverNumber(String receiverNumber) {
        this.receiverNumber = receiverNumber;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    /**
     * Returns the same set handed to setAccountsPayableItemManufacturer, not a copy.
     */
    public Set getAccountsPayableItemManufacturer() {
        return accountsPayableItemManufacturer;
    }

    public void setAccountsPayableItemManufacturer(Set accountsPayableItemManufacturer) {
        this.accountsPayableItemManufacturer = accountsPayableItemManufacturer;
    }
}
