/*
 * Holds one user's settings for reviewing on-loan documents: a flag for reviewing their own, a
 * review limit with its currency, an employee id and a user name. Values are stored and returned
 * unchanged, and no method compares an amount with reviewLimit or interprets the flag string.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class OnloanReviewVO extends VO implements Serializable {

	private String canReviewOwnOnloan;
	private String currency;
	private String employeeId;
	/**
	 * The limit is a BigDecimal paired with the currency field and stays null until setReviewLimit
	 * runs.
	 */
	private BigDecimal reviewLimit;
	private String userName;

	public String getCanReviewOwnOnloan() {
		return canReviewOwnOnloan;
	}

	public void setCanReviewOwnOnloan(String canReviewOwnOnloan) {
		this.canReviewOwnOnloan = canReviewOwnOnloan;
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

	public BigDecimal getReviewLimit() {
		return reviewLimit;
	}

	public void setReviewLimit(BigDecimal reviewLimit) {
		this.reviewLimit = reviewLimit;
	}

	public String getUserName() {
		return userName;
	}
}
