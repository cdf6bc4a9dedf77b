/*
 * Carries the input for approving one swap order: who approves (user name and employee id), their
 * comments, and a flag named canApproveOwn. Each setter stores its argument as given, without
 * checks.
 */
package bb.common;

import java.io.Serializable;

public class SwapOrderApprovalVO extends VO implements Serializable {

	/**
	 * This is a primitive boolean, so it reads false until it is set and can never be null.
	 */
	private boolean canApproveOwn;
	private String comments;
	private String employeeId;
	private String userName;

	public boolean isCanApproveOwn() {
		return canApproveOwn;
	}

	public void setCanApproveOwn(boolean canApproveOwn) {
		this.canApproveOwn = canApproveOwn;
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
