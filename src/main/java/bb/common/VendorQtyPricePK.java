/*
 * Identifies a vendor quantity price by five values with value equality. A key built anew from the
 * same five values finds the entry stored under an earlier, equal key in a hash map or set.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of partNumber, partType, partFrom, vendorId and jj. All of them take part in
 * equals and hashCode.
 */
public class VendorQtyPricePK implements Serializable {

	private String partNumber;
	private String partType;
	private String partFrom;
	private String vendorId;
	private Byte jj;

	/**
	 * Stores all five parts without any check, and any of them may be null.
	 */
	public VendorQtyPricePK(
			String partNumber, String partType, String partFrom, String vendorId, Byte jj) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.partFrom = partFrom;
		this.vendorId = vendorId;
		this.jj = jj;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public Byte getJj() {
		return jj;
	}

	public void setJj(Byte jj) {
		this.jj = jj;
	}

	public boolean equals(Object other) {
		// The instanceof test makes equals return false for null and for any object that is not
		// this key type. After it, two nulls in the same position count as a match.
		if ( !(other instanceof VendorQtyPricePK) ) return false;
		VendorQtyPricePK castOther = (VendorQtyPricePK) other;
		return new EqualsBuilder()
			.append(this.getPartNumber(), castOther.getPartNumber())
			.append(this.getPartType(), castOther.getPartType())
			.append(this.getPartFrom(), castOther.getPartFrom())
			.append(this.getVendorId(), castOther.getVendorId())
			.append(this.getJj(), castOther.getJj())
			.isEquals();
	}

	/**
	 * Appends the same five getters in the same order as equals, so equal keys hash alike.
	 * Changing a part through a setter while the key is held in a hashed collection leaves the key
	 * filed under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPartNumber())
			.append(getPartType())
			.append(getPartFrom())
			.append(getVendorId())
			.append(getJj())
			.toHashCode();
	}
}
