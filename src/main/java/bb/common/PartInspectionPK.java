/*
 * Composite key of part number, type, source and item number. All four are compared in equals and
 * hashCode and printed by toString. Only the item number has a getter; the other three fields can
 * be set but not read back here.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartInspectionPK implements Serializable {

	private String itemNumber;
	private String partFrom;
	private String partNumber;
	private String partType;

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public void setPartFrom(String partFrom) {
		this.partFrom = partFrom;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public void setPartType(String partType) {
		this.partType = partType;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("partFrom", partFrom)
			.append("itemNumber", itemNumber)
			.toString();
	}

	/**
	 * A null argument or one of another type returns false. Otherwise every field must match, and
	 * null matches only null.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartInspectionPK)) return false;
		PartInspectionPK castOther = (PartInspectionPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.partFrom, castOther.partFrom)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	/**
	 * Uses the same four fields as equals, so equal keys hash alike. A setter call made after the
	 * key is stored in a hash collection leaves it under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.partFrom)
			.append(this.itemNumber)
			.toHashCode();
	}
}
