/*
 * Holds one RMA review setting: user name, employee id, a review limit, a currency, comments, and
 * canReviewOwnRMA. That flag is kept as a String, not a boolean, and every setter accepts any
 * value unchecked, null included. The class declares no equals or hashCode, so comparison is
 * whatever it inherits from VO.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class RMAReviewVO extends VO implements Serializable {

	private String canReviewOwnRMA;
	private String comments;
	private String currency;
	private String employeeID;
	/**
	 * A BigDecimal that may be null; nothing in this class compares any amount against it.
	 */
	private BigDecimal reviewLimit;
	private String userName;

	public String getCanReviewOwnRMA() {
		return canReviewOwnRMA;
	}

	public void setCanReviewOwnRMA(String canReviewOwnRMA) {
		this.canReviewOwnRMA = canReviewOwnRMA;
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
