/*
 * A mutable VO subclass of four fields, a BigDecimal approveLimit plus comments, employeeId and
 * userName, each behind a plain getter and setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class GeneralLedgerApprovalVO extends VO implements Serializable {

	/**
	 * approveLimit is stored as given: nothing here rejects a negative or null limit or compares
	 * amounts against it.
	 */
	private BigDecimal approveLimit;
	private String comments;
	private String employeeId;
	private String userName;

	public BigDecimal getApproveLimit() {
		return approveLimit;
	}

	public void setApproveLimit(BigDecimal approveLimit) {
		this.approveLimit = approveLimit;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
