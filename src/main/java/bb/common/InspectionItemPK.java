/*
 * Composite key for an inspection item, made of an item number and an operating-instructions type
 * id. equals, hashCode and toString all use both fields, so two keys match only when both values
 * match, and null matches null.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class InspectionItemPK implements Serializable {

	private String itemNumber;
	private Integer operatingInstructionsTypeId;

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public Integer getOperatingInstructionsTypeId() {
		return operatingInstructionsTypeId;
	}

	public void setOperatingInstructionsTypeId(Integer operatingInstructionsTypeId) {
		this.operatingInstructionsTypeId = operatingInstructionsTypeId;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("operatingInstructionsTypeId", operatingInstructionsTypeId)
			.append("itemNumber", itemNumber)
			.toString();
	}

	/**
	 * A null argument, or one that is not an InspectionItemPK, fails the instanceof test and
	 * yields false before any field is read.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof InspectionItemPK)) return false;
		InspectionItemPK castOther = (InspectionItemPK) other;
		return new EqualsBuilder()
			.append(this.operatingInstructionsTypeId, castOther.operatingInstructionsTypeId)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	/**
	 * With commons-lang's default seed of 17 and multiplier of 37, two null fields give 17*37*37 =
	 * 23273.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.operatingInstructionsTypeId)
			.append(this.itemNumber)
			.toHashCode();
	}
}
