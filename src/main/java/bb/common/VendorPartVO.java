/*
 * Pairs a vendor's part, identified by VendorPartPK, with a partNumber, partType and partFrom of
 * its own.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class VendorPartVO extends VO implements Serializable {

	private VendorPartPK pk;
	private String partFrom;
	private String partNumber;
	private String partType;

	/**
	 * The key is given only here and has no setter, so it cannot be replaced after construction.
	 * Its own fields can still change through the key's setters.
	 */
	public VendorPartVO(VendorPartPK pk) {
		this.pk = pk;
	}

	public VendorPartPK getPk() {
		return pk;
	}

	public String getPartFrom() {
		return partFrom;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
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

	/**
	 * Compares only the key, so two objects with equal keys but a different partNumber are equal.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof VendorPartVO) ) return false;
		VendorPartVO castOther = (VendorPartVO) other;
		return new EqualsBuilder()
			.append(this.getPk(), castOther.getPk())
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(getPk())
			.toHashCode();
	}
}
