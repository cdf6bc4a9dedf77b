/*
 * Composite key of a part's unit: part number, part type and unit name. A key is built from a
 * PartPK and a unit and has no setters. Its equals and hashCode use all three fields through
 * Commons Lang builders, so equal keys hash alike.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartUnitPK implements Serializable {

	private String partNumber;
	private String partType;
	private String unit;

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public String getUnit() {
		return unit;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("unit", unit)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PartUnitPK)) return false;
		PartUnitPK castOther = (PartUnitPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.unit, castOther.unit)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.unit)
			.toHashCode();
	}

	/**
	 * The unit key of a part: the part's number and type with the unit name.
	 */
	public PartUnitPK(PartPK partPk, String unit) {
		// Copies number and type out of partPk, so later changes to that PartPK do not reach this
		// key, and a null partPk throws NullPointerException here. For example, PartPK("X","T")
		// with unit "U" gives a key equal to any other built from the same three strings.
		this.partNumber = partPk.getPartNumber();
		this.partType = partPk.getPartType();
		this.unit = unit;
	}
}
