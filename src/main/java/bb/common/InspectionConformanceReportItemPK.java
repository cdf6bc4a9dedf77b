/*
 * Two-part key made of an ICR number and an ICR item number. It can be built empty and filled
 * through setters, or built in one step by the two-argument constructor. equals and hashCode use
 * both fields in the same order, so equal keys hash alike, and null fields compare equal to null.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class InspectionConformanceReportItemPK implements Serializable {

	private String icrItemNumber;
	private String icrNumber;

	/**
	 * The no-argument constructor leaves both fields null. Such keys still hash normally and are
	 * equal to each other.
	 */
	public InspectionConformanceReportItemPK() {
	}

	/**
	 * The arguments come ICR number first, then item number, the reverse of the field declaration
	 * order.
	 */
	public InspectionConformanceReportItemPK(String icrNumber, String icrItemNumber) {
		this.icrNumber = icrNumber;
		this.icrItemNumber = icrItemNumber;
	}

	public String getIcrItemNumber() {
		return icrItemNumber;
	}

	public void setIcrItemNumber(String icrItemNumber) {
		this.icrItemNumber = icrItemNumber;
	}

	public String getIcrNumber() {
		return icrNumber;
	}

	public void setIcrNumber(String icrNumber) {
		this.icrNumber = icrNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("icrNumber", icrNumber)
			.append("icrItemNumber", icrItemNumber)
			.toString();
	}

	/**
	 * Returns false for null or any other type, because instanceof fails before the cast is
	 * reached.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof InspectionConformanceReportItemPK)) return false;
		InspectionConformanceReportItemPK castOther = (InspectionConformanceReportItemPK) other;
		return new EqualsBuilder()
			.append(this.icrNumber, castOther.icrNumber)
			.append(this.icrItemNumber, castOther.icrItemNumber)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.icrNumber)
			.append(this.icrItemNumber)
			.toHashCode();
	}
}
