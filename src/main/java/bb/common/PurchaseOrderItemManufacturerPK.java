/*
 * Identifies one manufacturer entry of a purchase order item by three parts: the order number, the
 * order item number and a short item number. equals, hashCode and toString are all built from
 * those three fields with commons-lang builders, so the key works in hash-based sets and maps.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PurchaseOrderItemManufacturerPK implements Serializable {

	/**
	 * As a short it only holds -32768 to 32767, and it counts toward equality just as the two
	 * strings do.
	 */
	private short itemNumber;
	private String purchaseOrderItemNumber;
	private String purchaseOrderNumber;

	public short getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(short itemNumber) {
		this.itemNumber = itemNumber;
	}

	public void setPurchaseOrderItemNumber(String purchaseOrderItemNumber) {
		this.purchaseOrderItemNumber = purchaseOrderItemNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("purchaseOrderItemNumber", purchaseOrderItemNumber)
			.append("purchaseOrderNumber", purchaseOrderNumber)
			.append("itemNumber", itemNumber)
			.toString();
	}

	/**
	 * Keys are equal only when all three fields match. EqualsBuilder treats two null strings as
	 * equal, and a null or other-typed argument returns false before the cast.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PurchaseOrderItemManufacturerPK)) return false;
		PurchaseOrderItemManufacturerPK castOther = (PurchaseOrderItemManufacturerPK) other;
		return new EqualsBuilder()
			.append(this.purchaseOrderItemNumber, castOther.purchaseOrderItemNumber)
			.append(this.purchaseOrderNumber, castOther.purchaseOrderNumber)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	/**
	 * This uses the same three fields as equals, so equal keys hash alike. With both strings null
	 * and itemNumber 0, the default builder gives 17*37*37*37 = 861101.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.purchaseOrderItemNumber)
			.append(this.purchaseOrderNumber)
			.append(this.itemNumber)
			.toHashCode();
	}
}
