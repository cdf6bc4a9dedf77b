/*
 * Identifies a receiver item by its receiver number and item number, so that ReceiverItemVO can
 * compare and hash by the key alone.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of receiverItemNumber and receiverNumber. All of them take part in equals and
 * hashCode.
 */
public class ReceiverItemPK implements Serializable {

	private String receiverItemNumber;
	private String receiverNumber;

	public String getReceiverItemNumber() {
		return receiverItemNumber;
	}

	public void setReceiverItemNumber(String receiverItemNumber) {
		this.receiverItemNumber = receiverItemNumber;
	}

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public void setReceiverNumber(String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	/**
	 * Because of instanceof, null gives false and an instance of a subclass can be equal. Fields
	 * that are null on both sides count as equal in EqualsBuilder.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof ReceiverItemPK) ) return false;
		ReceiverItemPK castOther = (ReceiverItemPK) other;
		return new EqualsBuilder()
			.append(this.getReceiverItemNumber(), castOther.getReceiverItemNumber())
			.append(this.getReceiverNumber(), castOther.getReceiverNumber())
			.isEquals();
	}

	/**
	 * The hash is built from the same two fields, in the same order, as equals, so equal keys hash
	 * alike. Changing a field after the key is in a hash set or map leaves it filed under its old
	 * hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getReceiverItemNumber())
			.append(getReceiverNumber())
			.toHashCode();
	}
}
