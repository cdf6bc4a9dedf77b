/*
 * Two-string identity of one item within a transfer shipper, usable as a hash key because equals
 * and hashCode read the same fields in the same order.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of transferShipperNumber and transferShipperItemNumber. All of them take part in
 * equals and hashCode.
 */
public class TransferShipperItemPK implements Serializable {

	private String transferShipperNumber;
	private String transferShipperItemNumber;

	public String getTransferShipperNumber() {
		return transferShipperNumber;
	}

	public void setTransferShipperNumber(String transferShipperNumber) {
		this.transferShipperNumber = transferShipperNumber;
	}

	public String getTransferShipperItemNumber() {
		return transferShipperItemNumber;
	}

	public void setTransferShipperItemNumber(String transferShipperItemNumber) {
		this.transferShipperItemNumber = transferShipperItemNumber;
	}

	/**
	 * Returns false for null or any other type, since instanceof fails on both. EqualsBuilder
	 * treats two null fields as equal, so two fresh keys with nothing set are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof TransferShipperItemPK) ) return false;
		TransferShipperItemPK castOther = (TransferShipperItemPK) other;
		return new EqualsBuilder()
			.append(this.getTransferShipperNumber(), castOther.getTransferShipperNumber())
			.append(this.getTransferShipperItemNumber(), castOther.getTransferShipperItemNumber())
			.isEquals();
	}

	/**
	 * Built from the same two fields as equals, so equal keys hash alike. Changing a field after
	 * the key is stored in a hash collection moves its bucket, and the entry is no longer found.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getTransferShipperNumber())
			.append(getTransferShipperItemNumber())
			.toHashCode();
	}
}
