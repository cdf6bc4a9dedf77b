/*
 * Holds one user's RTV approval settings as plain read-write properties on top of VO: an approval
 * limit with a currency, whether the user may approve their own RTVs, comments, an employee ID and
 * a user name.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class RTVApprovalVO extends VO implements Serializable {

	/**
	 * Nothing here checks the sign or scale of the limit or ties it to the currency field; callers
	 * compare it as they need.
	 */
	private BigDecimal approvalLimit;
	/**
	 * This is kept as a String, not a boolean, so its allowed values are whatever the writer
	 * stores; the class neither checks nor converts them.
	 */
	private String canApproveOwnRTV;
	private String comments;
	private String currency;
	private String employeeID;
	private String userName;

	public BigDecimal getApprovalLimit() {
		return approvalLimit;
	}

	public void setApprovalLimit(BigDecimal approvalLimit) {
		this.approvalLimit = approvalLimit;
	}

	public String getCanApproveOwnRTV() {
		return canApproveOwnRTV;
	}

	public void setCanApproveOwnRTV(String canApproveOwnRTV) {
		this.canApproveOwnRTV = canApproveOwnRTV;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getEmployeeID() {
		return employeeID;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
