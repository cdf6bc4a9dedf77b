/*
 * Composite key for on-hand stock made of part number, part type and location. equals and hashCode
 * both use exactly these three fields through Commons Lang builders, so keys with equal fields
 * hash alike and can serve in hash maps and sets, and two null fields count as equal. The setters
 * change key fields, so a key must not change while it sits in a hash collection.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartOnhandPK implements Serializable {

	private String location;
	private String partNumber;
	private String partType;

	public PartOnhandPK() {
	}

	/**
	 * Arguments come in the order number, type, location, which differs from the field declaration
	 * order; swapping two of the strings still compiles.
	 */
	public PartOnhandPK(String partNumber, String partType, String location) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.location = location;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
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
	 * ToStringBuilder's default style prints the class name and identity hash, then the three
	 * named fields in brackets.
	 */
	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("location", location)
			.toString();
	}

	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false instead of throwing.
		if (!(other instanceof PartOnhandPK)) return false;
		PartOnhandPK castOther = (PartOnhandPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.location, castOther.location)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.location)
			.toHashCode();
	}
}
