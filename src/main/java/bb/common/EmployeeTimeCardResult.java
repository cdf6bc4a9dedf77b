package bb.common;

import java.io.Serializable;

public class EmployeeTimeCardResult implements Serializable {

    private String employeeId;
    private String employeeName;
    private String timeCards;

    public String getEmployeeId() {
        return employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getTimeCards() {
        return timeCards;
    }
}
