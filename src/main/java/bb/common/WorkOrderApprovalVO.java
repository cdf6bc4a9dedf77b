/*
 * Work order approval settings for one user: a monetary limit with its currency, an employee id
 * and user name, and a can-approve-own flag.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class WorkOrderApprovalVO extends VO implements Serializable {

	/**
	 * The limit carries no currency of its own, so read it together with currency.
	 */
	private BigDecimal approvalLimit;
	/**
	 * This flag is a String, unlike the boolean in WorkInstructionApprovalVO, so callers must
	 * agree on its text values.
	 */
	private String canApproveOwnWorkOrder;
	private String currency;
	private String employeeId;
	private String userName;

	public BigDecimal getApprovalLimit() {
		return approvalLimit;
	}

	public void setApprovalLimit(BigDecimal approvalLimit) {
		this.approvalLimit = approvalLimit;
	}

	public String getCanApproveOwnWorkOrder() {
		return canApproveOwnWorkOrder;
	}

	public void setCanApproveOwnWorkOrder(String canApproveOwnWorkOrder) {
		this.canApproveOwnWorkOrder = canApproveOwnWorkOrder;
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

	public String getUserName() {
		return userName;
	}
}
