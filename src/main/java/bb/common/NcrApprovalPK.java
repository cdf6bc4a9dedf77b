/*
 * Composite key of an employee id and an approvable type, with value equality and hashing over
 * both fields.
 */
package bb.common;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class NcrApprovalPK implements Serializable {

	private String approvableType;
	private String employeeId;

	/**
	 * Takes the employee id first and the approvable type second, the reverse of the order the
	 * fields are declared in.
	 */
	public NcrApprovalPK(String employeeId, String approvableType) {
		this.employeeId = employeeId;
		this.approvableType = approvableType;
	}

	public String getApprovableType() {
		return approvableType;
	}

	/**
	 * These setters change fields that hashCode depends on, so a key must not be changed while it
	 * sits in a hash-based map or set.
	 */
	public void setApprovableType(String approvableType) {
		this.approvableType = approvableType;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String toString() {
		return new ToStringBuilder(this)
			.append("employeeId", employeeId)
			.append("approvableType", approvableType)
			.toString();
	}

	/**
	 * Compares employee id, then approvable type, through EqualsBuilder. Null fields match each
	 * other, and anything that is not an NcrApprovalPK is unequal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof NcrApprovalPK)) return false;
		NcrApprovalPK castOther = (NcrApprovalPK) other;
		return new EqualsBuilder()
			.append(this.employeeId, castOther.employeeId)
			.append(this.approvableType, castOther.approvableType)
			.isEquals();
	}

	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.employeeId)
			.append(this.approvableType)
			.toHashCode();
	}
}
