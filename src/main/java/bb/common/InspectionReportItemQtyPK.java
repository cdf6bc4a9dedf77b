/*
 * Key for one quantity row under an inspection report item: the report number, the item number and
 * the ii byte. equals, hashCode and toString each use all three, in that order.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class InspectionReportItemQtyPK implements Serializable {

	/**
	 * ii is a primitive byte, so it defaults to 0 and spans only -128 to 127, and the key cannot
	 * express a missing ii.
	 */
	private byte ii;
	private String inspectionReportNumber;
	private String itemNumber;

	public byte getIi() {
		return ii;
	}

	public void setIi(byte ii) {
		this.ii = ii;
	}

	public void setInspectionReportNumber(String inspectionReportNumber) {
		this.inspectionReportNumber = inspectionReportNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("inspectionReportNumber", inspectionReportNumber)
			.append("itemNumber", itemNumber)
			.append("ii", ii)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof InspectionReportItemQtyPK)) return false;
		InspectionReportItemQtyPK castOther = (InspectionReportItemQtyPK) other;
		return new EqualsBuilder()
			.append(this.inspectionReportNumber, castOther.inspectionReportNumber)
			.append(this.itemNumber, castOther.itemNumber)
			.append(this.ii, castOther.ii)
			.isEquals();
	}

	/**
	 * Bytes are appended as plain numbers. With both strings null and ii = 2, the hash is
	 * 17*37*37*37 + 2 = 861103.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.inspectionReportNumber)
			.append(this.itemNumber)
			.append(this.ii)
			.toHashCode();
	}
}
