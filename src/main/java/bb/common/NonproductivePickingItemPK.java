/*
 * Composite key for one nonproductive picking item: a picking number plus an item number. Equality
 * and hashing use both strings in that order through Commons Lang builders. The constructor is the
 * only way to set the picking number.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class NonproductivePickingItemPK implements Serializable {

	private String pickingItemNumber;
	private String pickingNumber;

	public NonproductivePickingItemPK(String pickingNumber, String pickingItemNumber) {
		this.pickingNumber = pickingNumber;
		this.pickingItemNumber = pickingItemNumber;
	}

	public String getPickingItemNumber() {
		return pickingItemNumber;
	}

	/**
	 * Changing the item number changes equals and hashCode. Do it only before the key is placed in
	 * a hash-based set or map.
	 */
	public void setPickingItemNumber(String pickingItemNumber) {
		this.pickingItemNumber = pickingItemNumber;
	}

	public String getPickingNumber() {
		return pickingNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("pickingNumber", pickingNumber)
			.append("pickingItemNumber", pickingItemNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof NonproductivePickingItemPK)) return false;
		NonproductivePickingItemPK castOther = (NonproductivePickingItemPK) other;
		return new EqualsBuilder()
			.append(this.pickingNumber, castOther.pickingNumber)
			.append(this.pickingItemNumber, castOther.pickingItemNumber)
			.isEquals();
	}

	/**
	 * Uses the same fields as equals. With both strings null the hash is 17*37*37 = 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.pickingNumber)
			.append(this.pickingItemNumber)
			.toHashCode();
	}
}
