/*
 * Holds one line of a swap order: the part it concerns, swap, shipped and received quantities,
 * average and standard cost, delivery, desired and arrival dates, delay days, comments, private
 * notes and reference-document data. Every property is a plain getter/setter pair with no
 * validation or cross-field logic, so callers must keep related values consistent, such as shipped
 * against received quantity. Identity rests on the composite key alone: toString, hashCode and
 * equals all read only pk, so two items with the same key compare equal whatever their other
 * fields hold.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class SwapOrderItemVO extends VO implements Serializable{

    /**
     * Starts null and is the only field read by equals, hashCode and toString, so changing it
     * while the item sits in a hash-based collection leaves the item under its old hash.
     */
    private SwapOrderItemPK
        pk = null;
    /**
     * Non-null string defaults let callers compare or concatenate without null checks, but the
     * setters accept null and would then break that.
     */
    private String
        partNumber = "",
        partType = "P/A",
        partFrom="INVENTORY",
        description="",
        status="";
    /**
     * All amounts start at BigDecimal.ZERO, and nothing here rounds them or sets a scale, so each
     * keeps whatever scale the caller supplies.
     */
    private BigDecimal
        swapQty = BigDecimal.ZERO,
        shippedQty = BigDecimal.ZERO,
        receivedQty = BigDecimal.ZERO,
        avgCost = BigDecimal.ZERO,
        stdCost = BigDecimal.ZERO;
    /**
     * Each date is taken from BB2TimeFactory.getBB2Time() when the object is built, so a fresh
     * item carries that value rather than null in all three.
     */
    private Date
        deliveryDate = BB2TimeFactory.getBB2Time(),
        desiredDate = BB2TimeFactory.getBB2Time(),
        arriveDate = BB2TimeFactory.getBB2Time();
    /**
     * Stored as given; no code here derives it from the desired and delivery dates.
     */
    private int delayDays = 0;
    private String itemComments = "", itemPrivateNotes = "";
  private String revision = "";
  private String dwg = "";
  private String mfg = "";
  private String mpn = "";
  private String unit = "";
  private String refDoc1 = "";
  private String refDoc2 = "";
  /**
   * Raw Set with no element type, starting as an empty HashSet; setRefDocTwoes replaces the
   * reference rather than merging into it.
   */
  private java.util.Set refDocTwoes = new HashSet();

    public SwapOrderItemPK getPk() {
        return pk;
    }

    public void setPk(SwapOrderItemPK pk) {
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

    public void setPartFrom(String partFrom) {
        this.partFrom = partFrom;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getSwapQty() {
        return swapQty;
    }

    public void setSwapQty(BigDecimal swapQty) {
        this.swapQty = swapQty;
    }

    public BigDecimal getShippedQty() {
        return shippedQty;
    }

    public void setShippedQty(BigDecimal shippedQty) {
        this.shippedQty = shippedQty;
    }

    public BigDecimal getReceivedQty() {
        return receivedQty;
    }

    public void setReceivedQty(BigDecimal receivedQty) {
        this.receivedQty = receivedQty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public BigDecimal getAvgCost() {
        return avgCost;
    }

    public void setAvgCost(BigDecimal avgCost) {
        this.avgCost = avgCost;
    }

    public BigDecimal getStdCost() {
        return stdCost;
    }

    public void setStdCost(BigDecimal stdCost) {
        this.stdCost = stdCost;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getDesiredDate() {
        return desiredDate;
    }

    public void setDesiredDate(Date desiredDate) {
        this.desiredDate = desiredDate;
    }

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    public Date getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(Date arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getItemComments() {
        return itemComments;
    }

    public void setItemComments(String itemComments) {
        this.itemComments = itemComments;
    }

    public String getItemPrivateNotes() {
        return itemPrivateNotes;
    }

    public void setItemPrivateNotes(String itemPrivateNotes) {
        this.itemPrivateNotes = itemPrivateNotes;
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

    public String getMfg() {
        return mfg;
    }

    public void setMfg(String mfg) {
        this.mfg = mfg;
    }

    public String getMpn() {
        return mpn;
    }

    public void setMpn(String mpn) {
        this.mpn = mpn;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getRefDoc1() {
        return refDoc1;
    }

    public void setRefDoc1(String refDoc1) {
        this.refDoc1 = refDoc1;
    }

    public String getRefDoc2() {
        return refDoc2;
    }

    public void setRefDoc2(String refDoc2) {
        this.refDoc2 = refDoc2;
    }

    /**
     * Returns the held set itself, so adding to or clearing the result changes this item.
     */
    public java.util.Set getRefDocTwoes() {
        return refDocTwoes;
    }

    public void setRefDocTwoes(java.util.Set refDocTwoes) {
        this.refDocTwoes = refDocTwoes;
    }


    /**
     * Prints only the key in ToStringBuilder's default style: the class name and identity hash
     * followed by [pk=...].
     */
    public String toString() {
        return new ToStringBuilder(this)
            .append("pk",getPk())
            .toString();
    }

    /**
     * Hashes only pk, matching equals; a null pk still gives a fixed value, so all items without a
     * key hash alike.
     */
    public int hashCode(){
        return new HashCodeBuilder()
            .append(getPk())
            .toHashCode();
    }

    public boolean equals(Object other){
        // instanceof rejects null and unrelated types but accepts subclasses, which then compare
        // by key as well.
        if (!(other instanceof SwapOrderItemVO)){
            return false;
        }
        SwapOrderItemVO castOther = (SwapOrderItemVO) other;
        // EqualsBuilder counts two null keys as equal, so two items that both lack a key are equal
        // to each other.
        return new EqualsBuilder()
            .append(this.getPk(),castOther.getPk())
            .isEquals();
    }

}
