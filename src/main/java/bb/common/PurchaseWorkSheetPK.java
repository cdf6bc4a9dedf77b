/*
 * Identifies a purchase worksheet by employee id, partFrom and worksheet number, all fixed in the
 * single constructor since there are no setters. equals, hashCode and toString use all three.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class PurchaseWorkSheetPK implements Serializable {

	private String employeeId;
	private String partFrom;
	private String workSheetNumber;

	/**
	 * This is the only constructor, so every key needs all three values up front. All are Strings,
	 * so passing them in the wrong order compiles and yields a different key.
	 */
	public PurchaseWorkSheetPK(String employeeId, String partFrom, String workSheetNumber) {
		this.employeeId = employeeId;
		this.partFrom = partFrom;
		this.workSheetNumber = workSheetNumber;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public String getWorkSheetNumber() {
		return workSheetNumber;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("employeeId", employeeId)
			.append("partFrom", partFrom)
			.append("workSheetNumber", workSheetNumber)
			.toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof PurchaseWorkSheetPK)) return false;
		PurchaseWorkSheetPK castOther = (PurchaseWorkSheetPK) other;
		return new EqualsBuilder()
			.append(this.employeeId, castOther.employeeId)
			.append(this.partFrom, castOther.partFrom)
			.append(this.workSheetNumber, castOther.workSheetNumber)
			.isEquals();
	}

	/**
	 * Hashes all three fields in the same order as equals. With all three null, the default
	 * builder yields 17*37*37*37 = 861101.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.employeeId)
			.append(this.partFrom)
			.append(this.workSheetNumber)
			.toHashCode();
	}
}
