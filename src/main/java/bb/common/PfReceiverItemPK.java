/*
 * Serializable composite key of three strings, pfReceiverNumber, purchaseOrderNumber and
 * purchaseOrderItemNumber, whose toString, equals and hashCode all use the same fields in the same
 * order.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PfReceiverItemPK implements Serializable {

	private String pfReceiverNumber;
	private String purchaseOrderItemNumber;
	private String purchaseOrderNumber;

	public String getPfReceiverNumber() {
		return pfReceiverNumber;
	}

	public String getPurchaseOrderItemNumber() {
		return purchaseOrderItemNumber;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("pfReceiverNumber", pfReceiverNumber)
			.append("purchaseOrderNumber", purchaseOrderNumber)
			.append("purchaseOrderItemNumber", purchaseOrderItemNumber)
			.toString();
	}

	/**
	 * All three fields must match through String.equals, so matching is case-sensitive and two
	 * nulls match; null or any non-PfReceiverItemPK gives false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PfReceiverItemPK)) return false;
		PfReceiverItemPK castOther = (PfReceiverItemPK) other;
		return new EqualsBuilder()
			.append(this.pfReceiverNumber, castOther.pfReceiverNumber)
			.append(this.purchaseOrderNumber, castOther.purchaseOrderNumber)
			.append(this.purchaseOrderItemNumber, castOther.purchaseOrderItemNumber)
			.isEquals();
	}

	/**
	 * Keep the field set and order in step with equals so equal keys hash alike; the order changes
	 * the value, and with all three fields null the hash is 17 × 37 × 37 × 37 = 861101.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.pfReceiverNumber)
			.append(this.purchaseOrderNumber)
			.append(this.purchaseOrderItemNumber)
			.toHashCode();
	}
}
