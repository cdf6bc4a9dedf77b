/*
 * Value object for one line of a work-order work sheet: part, quantity, monthly quantity and month
 * count, delivery date, vendor and manufacturer fields. Identity is the PurchaseWorkSheetItemPK
 * alone, which has no setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class WorkOrderWorkSheetItemVO extends VO implements Serializable {

	private Date delivery;
	private String makeWo;
	private String mfgIds;
	private BigDecimal monthQty;
	/**
	 * Plain int, so an unset month count reads 0.
	 */
	private int months;
	private String partNumber;
	private String partType;
	private PurchaseWorkSheetItemPK pk;
	private BigDecimal quantity;
	/**
	 * A byte, so the vendor value is limited to -128 through 127.
	 */
	private byte vendId;
	private String vendIdWritein;

	public Date getDelivery() {
		return delivery;
	}

	public void setDelivery(Date delivery) {
		this.delivery = delivery;
	}

	/**
	 * makeWo and vendIdWritein have setters but no getters in this class.
	 */
	public void setMakeWo(String makeWo) {
		this.makeWo = makeWo;
	}

	public String getMfgIds() {
		return mfgIds;
	}

	public void setMfgIds(String mfgIds) {
		this.mfgIds = mfgIds;
	}

	public BigDecimal getMonthQty() {
		return monthQty;
	}

	public void setMonthQty(BigDecimal monthQty) {
		this.monthQty = monthQty;
	}

	public int getMonths() {
		return months;
	}

	public void setMonths(int months) {
		this.months = months;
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

	public PurchaseWorkSheetItemPK getPk() {
		return pk;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public byte getVendId() {
		return vendId;
	}

	public void setVendId(byte vendId) {
		this.vendId = vendId;
	}

	public void setVendIdWritein(String vendIdWritein) {
		this.vendIdWritein = vendIdWritein;
	}

	/**
	 * Compares only pk. When both pk values are null, the two instances are equal, since
	 * EqualsBuilder treats two nulls as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkOrderWorkSheetItemVO) ) return false;
		WorkOrderWorkSheetItemVO castOther = (WorkOrderWorkSheetItemVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	/**
	 * Hashes only pk to stay consistent with equals, so every other field can change without
	 * moving the item in a hash set.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
