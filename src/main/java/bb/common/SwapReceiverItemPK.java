/*
 * Identifies one swap receiver item by the pair of receiver number and item number.
 * SwapReceiverItemVO bases its own equality and hash on this key.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of swapReceiverNumber and swapReceiverItemNumber. All of them take part in equals
 * and hashCode.
 */
public class SwapReceiverItemPK implements Serializable {

	private String swapReceiverNumber;
	private String swapReceiverItemNumber;

	public String getSwapReceiverNumber() {
		return swapReceiverNumber;
	}

	public void setSwapReceiverNumber(String swapReceiverNumber) {
		this.swapReceiverNumber = swapReceiverNumber;
	}

	public String getSwapReceiverItemNumber() {
		return swapReceiverItemNumber;
	}

	public void setSwapReceiverItemNumber(String swapReceiverItemNumber) {
		this.swapReceiverItemNumber = swapReceiverItemNumber;
	}

	/**
	 * Returns false for null or any other type. Both parts are compared null-safely, so receiver
	 * 'R1' item '1' equals another key built from 'R1' and '1', while 'R1' with '2' does not.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof SwapReceiverItemPK) ) return false;
		SwapReceiverItemPK castOther = (SwapReceiverItemPK) other;
		return new EqualsBuilder()
			.append(this.getSwapReceiverNumber(), castOther.getSwapReceiverNumber())
			.append(this.getSwapReceiverItemNumber(), castOther.getSwapReceiverItemNumber())
			.isEquals();
	}

	/**
	 * Appends the two parts in the same order that equals checks them, which keeps equal keys
	 * hashing alike. Changing a part after the key is stored in a hash-based collection strands
	 * the entry under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getSwapReceiverNumber())
			.append(getSwapReceiverItemNumber())
			.toHashCode();
	}
}
