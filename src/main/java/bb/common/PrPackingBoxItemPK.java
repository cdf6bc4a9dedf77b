/*
 * Serializable composite key of a pfReceiverNumber string and a packingBoxNumber Integer;
 * toString, equals and hashCode use both fields in the same order.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PrPackingBoxItemPK implements Serializable {

	private Integer packingBoxNumber;
	private String pfReceiverNumber;

	public Integer getPackingBoxNumber() {
		return packingBoxNumber;
	}

	public String getPfReceiverNumber() {
		return pfReceiverNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("pfReceiverNumber", pfReceiverNumber)
			.append("packingBoxNumber", packingBoxNumber)
			.toString();
	}

	/**
	 * Both fields must match through equals, with nulls matching nulls; a PrPackingBoxPK holding
	 * the same values still gives false, since instanceof requires this class.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PrPackingBoxItemPK)) return false;
		PrPackingBoxItemPK castOther = (PrPackingBoxItemPK) other;
		return new EqualsBuilder()
			.append(this.pfReceiverNumber, castOther.pfReceiverNumber)
			.append(this.packingBoxNumber, castOther.packingBoxNumber)
			.isEquals();
	}

	/**
	 * With a null receiver and box 2 the hash is 17 × 37 × 37 + 2 = 23275, and the same pair
	 * hashes alike in PrPackingBoxPK, which appends in the same order.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.pfReceiverNumber)
			.append(this.packingBoxNumber)
			.toHashCode();
	}
}
