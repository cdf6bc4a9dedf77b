/*
 * Identifies a purchase order item by order number plus item number, both strings. Equality,
 * hashing and toString use exactly these two fields, so instances work as map keys as long as
 * their fields are not changed while stored.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PurchaseOrderItemPK implements Serializable {

	private String purchaseOrderItemNumber;
	private String purchaseOrderNumber;

	/**
	 * Leaves both parts null until the setters fill them in.
	 */
	public PurchaseOrderItemPK() {
	}

	/**
	 * The order number comes first and the item number second. Both are Strings, so swapped
	 * arguments still compile and quietly build a different key.
	 */
	public PurchaseOrderItemPK(String purchaseOrderNumber, String purchaseOrderItemNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
		this.purchaseOrderItemNumber = purchaseOrderItemNumber;
	}

	public String getPurchaseOrderItemNumber() {
		return purchaseOrderItemNumber;
	}

	/**
	 * Changing a part after the key has gone into a HashMap or HashSet changes its hash, and the
	 * entry can no longer be found.
	 */
	public void setPurchaseOrderItemNumber(String purchaseOrderItemNumber) {
		this.purchaseOrderItemNumber = purchaseOrderItemNumber;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("purchaseOrderNumber", purchaseOrderNumber)
			.append("purchaseOrderItemNumber", purchaseOrderItemNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PurchaseOrderItemPK)) return false;
		PurchaseOrderItemPK castOther = (PurchaseOrderItemPK) other;
		return new EqualsBuilder()
			.append(this.purchaseOrderNumber, castOther.purchaseOrderNumber)
			.append(this.purchaseOrderItemNumber, castOther.purchaseOrderItemNumber)
			.isEquals();
	}

	/**
	 * With two null parts the default builder gives 17*37*37 = 23273. Equal keys always hash
	 * alike, because the same two fields feed equals.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.purchaseOrderNumber)
			.append(this.purchaseOrderItemNumber)
			.toHashCode();
	}
}
