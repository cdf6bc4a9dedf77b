/*
 * Holds one user's sales order review settings: employee and user name, a review limit with its
 * currency, and whether the user may review their own orders.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class SalesOrderReviewVO extends VO implements Serializable {

	/**
	 * Kept as a String, not a boolean, so its allowed values are whatever callers store; this
	 * class doesn't check them.
	 */
	private String canReviewOwnSalesOrder;
	private String currency;
	private String employeeId;
	/**
	 * reviewLimit carries no currency of its own; read it together with currency.
	 */
	private BigDecimal reviewLimit;
	private String userName;

	public String getCanReviewOwnSalesOrder() {
		return canReviewOwnSalesOrder;
	}

	public void setCanReviewOwnSalesOrder(String canReviewOwnSalesOrder) {
		this.canReviewOwnSalesOrder = canReviewOwnSalesOrder;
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

	public BigDecimal getReviewLimit() {
		return reviewLimit;
	}

	public void setReviewLimit(BigDecimal reviewLimit) {
		this.reviewLimit = reviewLimit;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
