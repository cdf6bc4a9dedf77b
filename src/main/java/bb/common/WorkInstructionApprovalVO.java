/*
 * Carries one approver entry for work instructions: an employee id, a name, free-text comments and
 * a boolean flag read through isCanApproveOwnWorkInstruction.
 */
package bb.common;

import java.io.Serializable;

public class WorkInstructionApprovalVO extends VO implements Serializable {

	/**
	 * This is a primitive boolean, so an unset value reads as false, never null.
	 */
	private boolean canApproveOwnWorkInstruction;
	private String comments;
	private String employeeId;
	private String name;

	public boolean isCanApproveOwnWorkInstruction() {
		return canApproveOwnWorkInstruction;
	}

	public void setCanApproveOwnWorkInstruction(boolean canApproveOwnWorkInstruction) {
		this.canApproveOwnWorkInstruction = canApproveOwnWorkInstruction;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
