/*
 * Carries a review record for nonproductive picking: the reviewer's employee id and user name,
 * free-text comments, and a flag for whether the user may review picking of their own.
 */
package bb.common;

import java.io.Serializable;

public class NonproductivePickingApprovalVO extends VO implements Serializable {

	private boolean canReviewOwnNonproPicking;
	private String comments;
	private String employeeId;
	private String userName;

	/**
	 * This and isCanReviewOwnNonproPicking return the same field, so bean tools that look for
	 * either the get or the is form of a boolean property find it.
	 */
	public boolean getCanReviewOwnNonproPicking() {
		return canReviewOwnNonproPicking;
	}

	public boolean isCanReviewOwnNonproPicking() {
		return canReviewOwnNonproPicking;
	}

	public void setCanReviewOwnNonproPicking(boolean canReviewOwnNonproPicking) {
		this.canReviewOwnNonproPicking = canReviewOwnNonproPicking;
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
