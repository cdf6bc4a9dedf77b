/*
 * Three-part key made of an ICR number, an ICR item number and an item number, each assigned
 * through a setter. equals, hashCode and toString all use the same three fields in the same order.
 * Two keys match only when every part matches, with a null part counting as equal to null.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class InspectionConformanceReportItemCheckPK implements Serializable {

	private String icrItemNumber;
	private String icrNumber;
	private String itemNumber;

	/**
	 * Only itemNumber has a getter. The two ICR parts can be written but can be read back only
	 * through toString.
	 */
	public void setIcrItemNumber(String icrItemNumber) {
		this.icrItemNumber = icrItemNumber;
	}

	public void setIcrNumber(String icrNumber) {
		this.icrNumber = icrNumber;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("icrNumber", icrNumber)
			.append("icrItemNumber", icrItemNumber)
			.append("itemNumber", itemNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof InspectionConformanceReportItemCheckPK)) return false;
		InspectionConformanceReportItemCheckPK castOther = (InspectionConformanceReportItemCheckPK) other;
		return new EqualsBuilder()
			.append(this.icrNumber, castOther.icrNumber)
			.append(this.icrItemNumber, castOther.icrItemNumber)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	/**
	 * The fields are mutable. Changing a part after the key is stored in a HashSet or HashMap
	 * changes its hash, and the entry can then no longer be found.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.icrNumber)
			.append(this.icrItemNumber)
			.append(this.itemNumber)
			.toHashCode();
	}
}
