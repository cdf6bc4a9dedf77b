/*
 * Holds one vendor's terms keyed by a PartVendorPK: prices and costs as BigDecimal, effective and
 * overdue dates, quality and rating codes, remarks, lead time, currency and the last purchase
 * order reference, each with a plain getter and setter. Identity comes only from that key, because
 * equals and hashCode read nothing else. Two objects with the same key therefore count as one in
 * hashed collections, even when their prices or dates differ. The key has a getter but no setter
 * in this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class ToolVendorVO extends VO implements Serializable {

	private Date effectiveDate;
	private BigDecimal lastPurchaseCost;
	private String lastPurchaseOrderItemNumber;
	private String lastPurchaseOrderNumber;
	private Date overdueDate;
	/**
	 * Sole input to equals and hashCode. This class never assigns it, so it stays null unless
	 * filled some other way.
	 */
	private PartVendorPK pk;
	/**
	 * Primitive, so a new object reports false until setPreferred(true) is called.
	 */
	private boolean preferred;
	private String qualityCode;
	private String ratingCode;
	private String remarks;
	private String requestForQuote;
	private String vendorCurrency;
	private String vendorId;
	/**
	 * A short, so values above 32767 cannot be stored, and a new object starts at 0.
	 */
	private short vendorLeadTime;
	private String vendorName;
	private BigDecimal vendorPrice;

	public Date getEffectiveDate() {
		return effectiveDate;
	}

	public void setEffectiveDate(Date effectiveDate) {
		this.effectiveDate = effectiveDate;
	}

	public BigDecimal getLastPurchaseCost() {
		return lastPurchaseCost;
	}

	public void setLastPurchaseCost(BigDecimal lastPurchaseCost) {
		this.lastPurchaseCost = lastPurchaseCost;
	}

	public String getLastPurchaseOrderItemNumber() {
		return lastPurchaseOrderItemNumber;
	}

	public void setLastPurchaseOrderItemNumber(String lastPurchaseOrderItemNumber) {
		this.lastPurchaseOrderItemNumber = lastPurchaseOrderItemNumber;
	}

	public String getLastPurchaseOrderNumber() {
		return lastPurchaseOrderNumber;
	}

	public void setLastPurchaseOrderNumber(String lastPurchaseOrderNumber) {
		this.lastPurchaseOrderNumber = lastPurchaseOrderNumber;
	}

	public Date getOverdueDate() {
		return overdueDate;
	}

	public void setOverdueDate(Date overdueDate) {
		this.overdueDate = overdueDate;
	}

	public PartVendorPK getPk() {
		return pk;
	}

	public boolean isPreferred() {
		return preferred;
	}

	public void setPreferred(boolean preferred) {
		this.preferred = preferred;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getRatingCode() {
		return ratingCode;
	}

	public void setRatingCode(String ratingCode) {
		this.ratingCode = ratingCode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getRequestForQuote() {
		return requestForQuote;
	}

	public void setRequestForQuote(String requestForQuote) {
		this.requestForQuote = requestForQuote;
	}

	public String getVendorCurrency() {
		return vendorCurrency;
	}

	public void setVendorCurrency(String vendorCurrency) {
		this.vendorCurrency = vendorCurrency;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public short getVendorLeadTime() {
		return vendorLeadTime;
	}

	public void setVendorLeadTime(short vendorLeadTime) {
		this.vendorLeadTime = vendorLeadTime;
	}

	public String getVendorName() {
		return vendorName;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public BigDecimal getVendorPrice() {
		return vendorPrice;
	}

	public void setVendorPrice(BigDecimal vendorPrice) {
		this.vendorPrice = vendorPrice;
	}

	/**
	 * Uses instanceof, so a null argument gives false and a subclass instance with the same key
	 * counts as equal. EqualsBuilder treats two null keys as equal and a single null key as
	 * unequal, so two objects that both lack a key compare equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ToolVendorVO) ) return false;
		ToolVendorVO castOther = (ToolVendorVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Mirrors equals by hashing only the key. HashCodeBuilder starts at 17 and multiplies by 37,
	 * so a null key gives 17 * 37 = 629, and a non-null key gives 629 plus the key's own hashCode,
	 * wrapping on int overflow.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
