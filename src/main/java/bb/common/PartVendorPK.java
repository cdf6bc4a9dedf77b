/*
 * Composite key of a part's vendor entry: part number, part type and a Byte vendor item. equals
 * and hashCode run Commons Lang builders over the same three fields, so equal keys hash alike and
 * nulls compare equal.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PartVendorPK implements Serializable {

	private String partNumber;
	private String partType;
	/**
	 * Byte wrapper, so it may be null and runs from -128 to 127; it is the only field with a
	 * setter, while number and type have getters only.
	 */
	private Byte vendorItem;

	public String getPartNumber() {
		return partNumber;
	}

	public String getPartType() {
		return partType;
	}

	public Byte getVendorItem() {
		return vendorItem;
	}

	public void setVendorItem(Byte vendorItem) {
		this.vendorItem = vendorItem;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("partNumber", partNumber)
			.append("partType", partType)
			.append("vendorItem", vendorItem)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PartVendorPK)) return false;
		PartVendorPK castOther = (PartVendorPK) other;
		return new EqualsBuilder()
			.append(this.partNumber, castOther.partNumber)
			.append(this.partType, castOther.partType)
			.append(this.vendorItem, castOther.vendorItem)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.partNumber)
			.append(this.partType)
			.append(this.vendorItem)
			.toHashCode();
	}
}
