/*
 * Identifies one item within a transfer order by its order number and item number, both mutable
 * strings with setters.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of transferOrderNumber and transferOrderItemNumber. All of them take part in
 * equals and hashCode.
 */
public class TransferOrderItemPK implements Serializable {

	private String transferOrderNumber;
	private String transferOrderItemNumber;

	public String getTransferOrderNumber() {
		return transferOrderNumber;
	}

	public void setTransferOrderNumber(String transferOrderNumber) {
		this.transferOrderNumber = transferOrderNumber;
	}

	public String getTransferOrderItemNumber() {
		return transferOrderItemNumber;
	}

	public void setTransferOrderItemNumber(String transferOrderItemNumber) {
		this.transferOrderItemNumber = transferOrderItemNumber;
	}

	/**
	 * The order number is compared before the item number, and EqualsBuilder skips later parts
	 * once one mismatches. Two nulls in the same position count as equal, so keys with both parts
	 * null are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof TransferOrderItemPK) ) return false;
		TransferOrderItemPK castOther = (TransferOrderItemPK) other;
		return new EqualsBuilder()
			.append(this.getTransferOrderNumber(), castOther.getTransferOrderNumber())
			.append(this.getTransferOrderItemNumber(), castOther.getTransferOrderItemNumber())
			.isEquals();
	}

	/**
	 * Combines the parts in the same order as equals. Starting from 17, each part multiplies the
	 * total by 37 and adds its hash, giving (629 + h1) * 37 + h2; a null part adds 0. Changing
	 * either part through a setter changes this value, so a key must not be modified while it sits
	 * in a hashed collection.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getTransferOrderNumber())
			.append(getTransferOrderItemNumber())
			.toHashCode();
	}
}
