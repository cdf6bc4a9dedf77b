/*
 * Value key of a workCenterGroupId and a workCenterGroupItemNumber, filled through setters after
 * construction with no arguments.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Composite key of workCenterGroupId and workCenterGroupItemNumber. All of them take part in
 * equals and hashCode.
 */
public class WorkCenterGroupItemPK implements Serializable {

	private String workCenterGroupId;
	private String workCenterGroupItemNumber;

	public String getWorkCenterGroupId() {
		return workCenterGroupId;
	}

	public void setWorkCenterGroupId(String workCenterGroupId) {
		this.workCenterGroupId = workCenterGroupId;
	}

	public String getWorkCenterGroupItemNumber() {
		return workCenterGroupItemNumber;
	}

	public void setWorkCenterGroupItemNumber(String workCenterGroupItemNumber) {
		this.workCenterGroupItemNumber = workCenterGroupItemNumber;
	}

	/**
	 * Both parts must match, each compared by String equality, with null matching null. Null or a
	 * non-key object gives false at the instanceof test.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof WorkCenterGroupItemPK) ) return false;
		WorkCenterGroupItemPK castOther = (WorkCenterGroupItemPK) other;
		return new EqualsBuilder()
			.append(this.getWorkCenterGroupId(), castOther.getWorkCenterGroupId())
			.append(this.getWorkCenterGroupItemNumber(), castOther.getWorkCenterGroupItemNumber())
			.isEquals();
	}

	/**
	 * Appends the same parts in the same order as equals, which keeps equal keys hashing alike. Do
	 * not change a key while a hashed collection holds it.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getWorkCenterGroupId())
			.append(getWorkCenterGroupItemNumber())
			.toHashCode();
	}
}
