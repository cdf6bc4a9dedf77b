/*
 * Identifies one item of a transfer receiver by receiver number and item number, each a mutable
 * string with getter and setter.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of transferReceiverNumber and transferReceiverItemNumber. All of them take part
 * in equals and hashCode.
 */
public class TransferReceiverItemPK implements Serializable {

	private String transferReceiverNumber;
	private String transferReceiverItemNumber;

	public String getTransferReceiverNumber() {
		return transferReceiverNumber;
	}

	public void setTransferReceiverNumber(String transferReceiverNumber) {
		this.transferReceiverNumber = transferReceiverNumber;
	}

	public String getTransferReceiverItemNumber() {
		return transferReceiverItemNumber;
	}

	public void setTransferReceiverItemNumber(String transferReceiverItemNumber) {
		this.transferReceiverItemNumber = transferReceiverItemNumber;
	}

	/**
	 * Receiver number first, then item number. Matching nulls count as equal, while a null against
	 * a value does not, so keys with both parts null compare equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof TransferReceiverItemPK) ) return false;
		TransferReceiverItemPK castOther = (TransferReceiverItemPK) other;
		return new EqualsBuilder()
			.append(this.getTransferReceiverNumber(), castOther.getTransferReceiverNumber())
			.append(this.getTransferReceiverItemNumber(), castOther.getTransferReceiverItemNumber())
			.isEquals();
	}

	/**
	 * Follows the same part order as equals: (17 * 37 + h1) * 37 + h2, where h1 and h2 are the two
	 * strings' hashes and a null part contributes 0. Because both parts have setters, changing one
	 * while the key is inside a HashSet or HashMap makes it unfindable there.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getTransferReceiverNumber())
			.append(getTransferReceiverItemNumber())
			.toHashCode();
	}
}
