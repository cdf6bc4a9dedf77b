/*
 * Holds one employee's purchase order approval settings: user name, employee id, approval limit
 * and its currency, whether they may approve their own orders, and comments. Every field has a
 * getter and a setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class PurchaseOrderApprovalVO extends VO implements Serializable {

	/**
	 * The limit has no meaning without the currency field, so the two should be set together. A
	 * null limit is possible because nothing here gives it a default.
	 */
	private BigDecimal approveLimit;
	/**
	 * Kept as a String, not a boolean, so its allowed values are whatever the writer stores. It
	 * stays null until set.
	 */
	private String canApproveOwnPurchaseOrder;
	private String comments;
	private String currency;
	private String employeeId;
	private String userName;

	public BigDecimal getApproveLimit() {
		return approveLimit;
	}

	public void setApproveLimit(BigDecimal approveLimit) {
		this.approveLimit = approveLimit;
	}

	public String getCanApproveOwnPurchaseOrder() {
		return canApproveOwnPurchaseOrder;
	}

	public void setCanApproveOwnPurchaseOrder(String canApproveOwnPurchaseOrder) {
		this.canApproveOwnPurchaseOrder = canApproveOwnPurchaseOrder;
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
