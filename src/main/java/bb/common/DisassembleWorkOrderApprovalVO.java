/*
 * Holds one user's settings for approving disassemble work orders: employee id, user name, a
 * currency with a limit amount, and the can-approve-own flag. Currency, limit and flag have
 * setters; employee id and user name are read-only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class DisassembleWorkOrderApprovalVO extends VO implements Serializable {

    private String employeeId;
    private String currency;
    /**
     * The limit and its currency are separate fields; nothing here checks that a limit has a
     * currency or that the amount is positive.
     */
    private BigDecimal approvalLimit;
    private String userName;
    /**
     * Kept as a String rather than a boolean, so the class puts no limit on its text and readers
     * must interpret it.
     */
    private String canApproveOwnWorkOrder;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public BigDecimal getApprovalLimit() {
        return approvalLimit;
    }

    public void setApprovalLimit(BigDecimal approvalLimit) {
        this.approvalLimit = approvalLimit;
    }

    public String getUserName() {
        return userName;
    }

    public String getCanApproveOwnWorkOrder() {
        return canApproveOwnWorkOrder;
    }

    public void setCanApproveOwnWorkOrder(String canApproveOwnWorkOrder) {
        this.canApproveOwnWorkOrder = canApproveOwnWorkOrder;
    }
}
