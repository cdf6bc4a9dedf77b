/*
 * Collects one labor entry for a work order item: employee id, hours, cost and comments. The class
 * has setters only, so it never reads the values back itself.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class EmployeeLaborAgent implements Serializable {

    private String employeeId;
    private String comments;
    /**
     * hours and cost are set independently; nothing here derives cost from hours.
     */
    private BigDecimal hours;
    private BigDecimal cost;
    private String workOrderItemNumber;
    private String workOrderNumber;

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setHours(BigDecimal hours) {
        this.hours = hours;
    }

    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    public void setWorkOrderItemNumber(String workOrderItemNumber) {
        this.workOrderItemNumber = workOrderItemNumber;
    }

    public void setWorkOrderNumber(String workOrderNumber) {
        this.workOrderNumber = workOrderNumber;
    }
}
