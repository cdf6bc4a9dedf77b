/*
 * Four-string identity of a vendor's part, used as the key inside VendorPartVO and therefore as
 * the basis of its equality.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of vendorId, vendorPartNumber, vendorPartType and vendorPartFrom. All of them
 * take part in equals and hashCode.
 */
public class VendorPartPK implements Serializable {

	private String vendorId;
	private String vendorPartNumber;
	private String vendorPartType;
	private String vendorPartFrom;

	public String getVendorId() {
		return vendorId;
	}

	public void setVendorId(String vendorId) {
		this.vendorId = vendorId;
	}

	public String getVendorPartNumber() {
		return vendorPartNumber;
	}

	public void setVendorPartNumber(String vendorPartNumber) {
		this.vendorPartNumber = vendorPartNumber;
	}

	public String getVendorPartType() {
		return vendorPartType;
	}

	public void setVendorPartType(String vendorPartType) {
		this.vendorPartType = vendorPartType;
	}

	public String getVendorPartFrom() {
		return vendorPartFrom;
	}

	public void setVendorPartFrom(String vendorPartFrom) {
		this.vendorPartFrom = vendorPartFrom;
	}

	/**
	 * All four fields must match, compared in declaration order, and EqualsBuilder stops comparing
	 * after the first mismatch. For example, keys that differ only in vendorPartFrom are unequal,
	 * while a null vendorPartFrom in both counts as equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof VendorPartPK) ) return false;
		VendorPartPK castOther = (VendorPartPK) other;
		return new EqualsBuilder()
			.append(this.getVendorId(), castOther.getVendorId())
			.append(this.getVendorPartNumber(), castOther.getVendorPartNumber())
			.append(this.getVendorPartType(), castOther.getVendorPartType())
			.append(this.getVendorPartFrom(), castOther.getVendorPartFrom())
			.isEquals();
	}

	/**
	 * Combines the four fields in the same order as equals, starting from HashCodeBuilder's
	 * default seed, so equal keys always hash alike. Reordering the appends changes the hash
	 * values but not equality.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getVendorId())
			.append(getVendorPartNumber())
			.append(getVendorPartType())
			.append(getVendorPartFrom())
			.toHashCode();
	}
}
