/*
 * Approval settings for one employee and approvable type, keyed by NcrApprovalPK, with a
 * canApproveOwn flag, a user name and comments. The key has a getter but no setter.
 */
package bb.common;

import java.io.Serializable;

public class NcrApprovalVO extends VO implements Serializable {

	private boolean canApproveOwn;
	private String comments;
	private NcrApprovalPK pk;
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

	public NcrApprovalPK getPk() {
		return pk;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
