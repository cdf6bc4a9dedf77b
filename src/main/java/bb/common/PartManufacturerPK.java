/*
 * Composite key that names one manufacturer entry of a part by part number, part type and a Short
 * item. equals, hashCode and toString use all three fields.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartManufacturerPK implements Serializable {

	private Short manufacturerItem;
	private String partNumber;
	private String partType;

	/**
	 * Leaves all three fields null for the setters to fill.
	 */
	public PartManufacturerPK() {
	}

	/**
	 * The item is a Short, so an int literal needs a cast such as (short) 1.
	 */
	public PartManufacturerPK(String partNumber, String partType, Short manufacturerItem) {
		this.partNumber = partNumber;
		this.partType = partType;
		this.manufacturerItem = manufacturerItem;
	}

	public Short getManufacturerItem() {
		return manufacturerItem;
	}

	public void setManufacturerItem(Short manufacturerItem) {
		this.manufacturerItem = manufacturerItem;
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
			.append("manufacturerItem", manufacturerItem)
			.toString();
	}

	/**
	 * The item is compared with Short.equals, so items 1 and 2 of the same part are distinct keys.
	 * A null argument returns false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof PartManufacturerPK)) return false;
		PartManufacturerPK castOther = (PartManufacturerPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.manufacturerItem, castOther.manufacturerItem)
			.isEquals();
	}

	/**
	 * Matches equals field for field. Changing a field after the key is stored in a hash
	 * collection leaves it under its old hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.manufacturerItem)
			.toHashCode();
	}
}
