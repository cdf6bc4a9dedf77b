/*
 * Identifies one RMA receiver item by receiver number and item number, both compared and hashed as
 * string values through the commons-lang builders.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of receiverNumber and itemNumber. All of them take part in equals and hashCode.
 */
public class RMAReceiverItemPK implements Serializable {

	private String receiverNumber;
	private String itemNumber;

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	/**
	 * A null or non-key argument returns false; nulls in the same field of both keys count as
	 * equal, a single null does not.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof RMAReceiverItemPK) ) return false;
		RMAReceiverItemPK castOther = (RMAReceiverItemPK) other;
		return new EqualsBuilder()
			.append(this.getReceiverNumber(), castOther.getReceiverNumber())
			.append(this.getItemNumber(), castOther.getItemNumber())
			.isEquals();
	}

	/**
	 * Uses the same field order as equals; with receiverNumber and itemNumber both null the value
	 * is 17 * 37 * 37 = 23273, and any later setter call changes it.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getReceiverNumber())
			.append(getItemNumber())
			.toHashCode();
	}
}
