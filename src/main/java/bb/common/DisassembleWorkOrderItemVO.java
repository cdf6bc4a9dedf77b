/*
 * Holds one disassemble work order item for editing: its key, part data, status flags, comments,
 * shipping, reference documents, quantities, costs, dates, delay and GL number. Most fields have a
 * getter and a setter that stores the given value as is; costAlarm and hold are read-only here.
 * The key, dates and reference sets are held by reference, so changes a caller makes to them after
 * setting show in this item.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class DisassembleWorkOrderItemVO extends VO implements Serializable {

    /**
     * Primitive flag, so it is false until assigned; the class offers no setter for it.
     */
    private boolean costAlarm;
    private String status;
    /**
     * Kept as a string rather than a boolean, unlike the order-level hold flag in
     * DisassembleWorkOrderVO.
     */
    private String hold;
    /**
     * Item key of order number and item number; equality needs both parts to match.
     */
    private DisassembleWorkOrderItemPK pk;
    private String partNumber;
    private String mfgStatus;
    private String partType;
    private String partFrom;
    private String description;
    private String disassembleWorkOrderItemComments;
    private String disassembleWorkOrderItemPrivateNotes;
    private String shipVia;
    /**
     * Declared as HashSet<Object>, unlike the raw Set refDocOnes, so setRefDocTwoes accepts only a
     * HashSet or a subclass of it.
     */
    private HashSet<Object> refDocTwoes;
    /**
     * Quantities, costs, discount, extended price and tax rate are BigDecimal and null until set;
     * compare them with compareTo, since equals also checks scale, so 1.0 and 1.00 differ.
     */
    private BigDecimal quantity;
    private BigDecimal costPerUnit;
    private BigDecimal discount;
    private String revision;
    private String dwg;
    private String unit;
    private BigDecimal stdCostPerUnit;
    private Set refDocOnes;
    private BigDecimal quantityShip;
    private String relatedDoc;
    private Date dateRequired;
    private Date startDate;
    private BigDecimal extendPrice;
    private BigDecimal taxRate;
    /**
     * Primitive int, so it reads 0 until set rather than null.
     */
    private int delayDays;
    // the GL entry that it was made into (batchDisassembelWorkOrderGLByDwoItem), after which findNotCreateGlOfDisassembleWorkOrderItem no longer lists it
    private String glNumber;

    public boolean isCostAlarm() {
        return costAlarm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHold() {
        return hold;
    }

    public DisassembleWorkOrderItemPK getPk() {
        return pk;
    }

    /**
     * Stores the key object itself; changing its parts afterwards changes this item's key and its
     * hash.
     */
    public void setPk(DisassembleWorkOrderItemPK pk) {
        this.pk = pk;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getMfgStatus() {
        return mfgStatus;
    }

    public void setMfgStatus(String mfgStatus) {
        this.mfgStatus = mfgStatus;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDisassembleWorkOrderItemComments() {
        return disassembleWorkOrderItemComments;
    }

    public void setDisassembleWorkOrderItemComments(String disassembleWorkOrderItemComments) {
        this.disassembleWorkOrderItemComments = disassembleWorkOrderItemComments;
    }

    public String getDisassembleWorkOrderItemPrivateNotes() {
        return disassembleWorkOrderItemPrivateNotes;
    }

    public void setDisassembleWorkOrderItemPrivateNotes(String disassembleWorkOrderItemPrivateNotes) {
        this.disassembleWorkOrderItemPrivateNotes = disassembleWorkOrderItemPrivateNotes;
    }

    public String getShipVia() {
        return shipVia;
    }

    public void setShipVia(String shipVia) {
        this.shipVia = shipVia;
    }

    public HashSet<Object> getRefDocTwoes() {
        return refDocTwoes;
    }

    /**
     * Stores the given set itself, not a copy.
     */
    public void setRefDocTwoes(HashSet<Object> refDocTwoes) {
        this.refDocTwoes = refDocTwoes;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getCostPerUnit() {
        return costPerUnit;
    }

    public void setCostPerUnit(BigDecimal costPerUnit) {
        this.costPerUnit = costPerUnit;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public String getRevision() {
        return revision;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public String getDwg() {
        return dwg;
    }

    public void setDwg(String dwg) {
        this.dwg = dwg;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public BigDecimal getStdCostPerUnit() {
        return stdCostPerUnit;
    }

    public void setStdCostPerUnit(BigDecimal stdCostPerUnit) {
        this.stdCostPerUnit = stdCostPerUnit;
    }

    public Set getRefDocOnes() {
        return refDocOnes;
    }

    /**
     * Raw Set stored as given; its elements come back as Object.
     */
    public void setRefDocOnes(Set refDocOnes) {
        this.refDocOnes = refDocOnes;
    }

    public BigDecimal getQuantityShip() {
        return quantityShip;
    }

    public void setQuantityShip(BigDecimal quantityShip) {
        this.quantityShip = quantityShip;
    }

    public String getRelatedDoc() {
        return relatedDoc;
    }

    public void setRelatedDoc(String relatedDoc) {
        this.relatedDoc = relatedDoc;
    }

    public Date getDateRequired() {
        return dateRequired;
    }

    /**
     * Stores the given Date reference; the caller's later changes to it show here.
     */
    public void setDateRequired(Date dateRequired) {
        this.dateRequired = dateRequired;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public BigDecimal getExtendPrice() {
        return extendPrice;
    }

    /**
     * The extended price is stored as given; the setter does not work it out from quantity and
     * cost.
     */
    public void setExtendPrice(BigDecimal extendPrice) {
        this.extendPrice = extendPrice;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public int getDelayDays() {
        return delayDays;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    public String getGlNumber() {
        return glNumber;
    }

    /**
     * Null until assigned; the value given is stored unchecked.
     */
    public void setGlNumber(String glNumber) {
        this.glNumber = glNumber;
    }
}
