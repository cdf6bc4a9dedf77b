/*
 * Key for one item line of an inspection report, made of the report number and the item number.
 * equals and hashCode use both, so the same item number under two reports gives two distinct keys.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class InspectionReportItemPK implements Serializable {

	/**
	 * The report number can be set but has no getter, so only equals, hashCode and toString read
	 * it.
	 */
	private String inspectionReportNumber;
	private String itemNumber;

	public void setInspectionReportNumber(String inspectionReportNumber) {
		this.inspectionReportNumber = inspectionReportNumber;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("inspectionReportNumber", inspectionReportNumber)
			.append("itemNumber", itemNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof InspectionReportItemPK)) return false;
		InspectionReportItemPK castOther = (InspectionReportItemPK) other;
		return new EqualsBuilder()
			.append(this.inspectionReportNumber, castOther.inspectionReportNumber)
			.append(this.itemNumber, castOther.itemNumber)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.inspectionReportNumber)
			.append(this.itemNumber)
			.toHashCode();
	}
}
