/*
 * Composite key of a part catalog entry made of part number, part type and partFrom; all three
 * drive equality, hashing and the text form.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartCatalogPK implements Serializable {

	private String partFrom;
	private String partNumber;
	private String partType;

	public PartCatalogPK() {
	}

	/**
	 * Arguments run number, type, partFrom, unlike the declaration order of the fields.
	 */
	public PartCatalogPK(String partNumber, String partType, String partFrom) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.partFrom = partFrom;
	}

	/**
	 * partFrom is written through this setter and read inside equals, hashCode and toString.
	 */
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

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("partFrom", partFrom)
			.toString();
	}

	/**
	 * Keys differing only in partFrom are unequal, so a lookup must supply all three fields.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartCatalogPK)) return false;
		PartCatalogPK castOther = (PartCatalogPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.partFrom, castOther.partFrom)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.partFrom)
			.toHashCode();
	}
}
