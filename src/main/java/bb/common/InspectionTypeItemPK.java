/*
 * Key for one item of an inspection type, made of the type name and the item number, and equals,
 * hashCode and toString use both. The type can be set but is read back only through those three
 * methods.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class InspectionTypeItemPK implements Serializable {

	private String inspectionType;
	private String itemNumber;

	public void setInspectionType(String inspectionType) {
		this.inspectionType = inspectionType;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("inspectionType", inspectionType)
			.append("itemNumber", itemNumber)
			.toString();
	}

	/**
	 * Null or a different class gives false, and two keys whose fields are both null are equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof InspectionTypeItemPK)) return false;
		InspectionTypeItemPK castOther = (InspectionTypeItemPK) other;
		return new EqualsBuilder()
			.append(this.inspectionType, castOther.inspectionType)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.inspectionType)
			.append(this.itemNumber)
			.toHashCode();
	}
}
