/*
 * Holds one received RMA line: part identity, ordered, received and traced quantities, price,
 * discount, taxr, hqa, the cm amounts, costs, serial, notes and status, plus maps of locations and
 * trackings. Identity is the RMAReceiverItemPK alone, so equals and hashCode ignore every amount
 * and text field. All amounts are stored as given; no setter here recomputes any value from the
 * others.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RMAReceiverItemVO extends VO implements Serializable {

	/**
	 * The four cm amounts are set independently; setting cmNet or cmTax leaves cmTotal unchanged.
	 */
	private BigDecimal cmDisc;
	private BigDecimal cmNet;
	private BigDecimal cmTax;
	private BigDecimal cmTotal;
	private String comments;
	private String condition;
	private BigDecimal currentCost;
	private Date datePaid;
	private String description;
	private BigDecimal discount;
	private BigDecimal hqa;
	/**
	 * Starts as an empty raw HashMap and has no setter, so its contents change only through the
	 * map returned by getLocations.
	 */
	private Map locations = new HashMap();
	private String notes;
	private String partFrom;
	private String partNumber;
	private String partType;
	private RMAReceiverItemPK pk;
	private BigDecimal price;
	/**
	 * quantity, quantityRcv and quantityTraced are independent BigDecimals; nothing here checks
	 * one against another or rejects null.
	 */
	private BigDecimal quantity;
	private BigDecimal quantityRcv;
	private BigDecimal quantityTraced;
	private String refDoc2;
	private String revision;
	private BigDecimal salesCost;
	private String serial;
	private String status;
	private BigDecimal taxr;
	/**
	 * Same arrangement as locations: an empty map created with the object and edited only through
	 * getTrackings.
	 */
	private Map trackings = new HashMap();
	private String unit;

	public BigDecimal getCmDisc() {
		return cmDisc;
	}

	public void setCmDisc(BigDecimal cmDisc) {
		this.cmDisc = cmDisc;
	}

	public BigDecimal getCmNet() {
		return cmNet;
	}

	public void setCmNet(BigDecimal cmNet) {
		this.cmNet = cmNet;
	}

	public BigDecimal getCmTax() {
		return cmTax;
	}

	public void setCmTax(BigDecimal cmTax) {
		this.cmTax = cmTax;
	}

	public BigDecimal getCmTotal() {
		return cmTotal;
	}

	public void setCmTotal(BigDecimal cmTotal) {
		this.cmTotal = cmTotal;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCondition() {
		return condition;
	}

	public BigDecimal getCurrentCost() {
		return currentCost;
	}

	/**
	 * Returns the stored Date itself, so mutating it changes this item's paid date.
	 */
	public Date getDatePaid() {
		return datePaid;
	}

	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public BigDecimal getHqa() {
		return hqa;
	}

	public void setHqa(BigDecimal hqa) {
		this.hqa = hqa;
	}

	/**
	 * Returns the live map; puts and removes made by the caller take effect on this item.
	 */
	public Map getLocations() {
		return locations;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public RMAReceiverItemPK getPk() {
		return pk;
	}

	/**
	 * Replacing the key changes equals and hashCode, so set it before the item is placed in a
	 * hash-based collection.
	 */
	public void setPk(RMAReceiverItemPK pk) {
		this.pk = pk;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getQuantityRcv() {
		return quantityRcv;
	}

	public void setQuantityRcv(BigDecimal quantityRcv) {
		this.quantityRcv = quantityRcv;
	}

	public BigDecimal getQuantityTraced() {
		return quantityTraced;
	}

	public void setQuantityTraced(BigDecimal quantityTraced) {
		this.quantityTraced = quantityTraced;
	}

	public String getRefDoc2() {
		return refDoc2;
	}

	public void setRefDoc2(String refDoc2) {
		this.refDoc2 = refDoc2;
	}

	public String getRevision() {
		return revision;
	}

	public BigDecimal getSalesCost() {
		return salesCost;
	}

	public void setSalesCost(BigDecimal salesCost) {
		this.salesCost = salesCost;
	}

	public String getSerial() {
		return serial;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public BigDecimal getTaxr() {
		return taxr;
	}

	public void setTaxr(BigDecimal taxr) {
		this.taxr = taxr;
	}

	public Map getTrackings() {
		return trackings;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Compares pk only. Two items with equal or both-null keys are equal however their quantities
	 * differ, and a null or foreign-type argument gives false.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RMAReceiverItemVO) ) return false;
		RMAReceiverItemVO castOther = (RMAReceiverItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes pk alone so that equal items share a hash; a null pk yields 17 * 37 = 629.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
