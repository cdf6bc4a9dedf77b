/*
 * Key for one inspect-standard line of an inspection report: the report number plus the ii value,
 * compared and hashed in that order by equals and hashCode. It has the same shape as the
 * inspect-method key, but the two are separate classes, so an instance of one never equals an
 * instance of the other.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class InspectionReportInspectStandardItemPK implements Serializable {

	private Integer ii;
	private String inspectionReportNumber;

	public Integer getIi() {
		return ii;
	}

	public void setIi(Integer ii) {
		this.ii = ii;
	}

	public void setInspectionReportNumber(String inspectionReportNumber) {
		this.inspectionReportNumber = inspectionReportNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("inspectionReportNumber", inspectionReportNumber)
			.append("ii", ii)
			.toString();
	}

	/**
	 * The instanceof test also turns null into false.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof InspectionReportInspectStandardItemPK)) return false;
		InspectionReportInspectStandardItemPK castOther = (InspectionReportInspectStandardItemPK) other;
		return new EqualsBuilder()
			.append(this.inspectionReportNumber, castOther.inspectionReportNumber)
			.append(this.ii, castOther.ii)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.inspectionReportNumber)
			.append(this.ii)
			.toHashCode();
	}
}
