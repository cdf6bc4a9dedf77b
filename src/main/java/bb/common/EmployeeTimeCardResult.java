/*
 * Groups an employee's id and name with their WorkOrderTimeCardVO entries. With getters only, a
 * new instance returns null for all three fields.
 */
package bb.common;

import java.io.Serializable;
import java.util.Collection;

public class EmployeeTimeCardResult implements Serializable {

    private String employeeId;
    private String employeeName;
    private Collection<WorkOrderTimeCardVO> timeCards;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Collection<WorkOrderTimeCardVO> getTimeCards() {
        return timeCards;
    }
}
