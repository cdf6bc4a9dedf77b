/*
 * A serializable list row for an expense statement, with employee id, user name, department, two
 * dates, a BigDecimal total and a status. Only expenseStatement has a setter; the others have
 * getters alone.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ExpenseListResult implements Serializable {

    private String expenseStatement;
    private String employeeId;
    private String userName;
    private String department;
    /**
     * date1 and date2 are returned as the same Date objects that are held, so mutating one through
     * its getter changes the row.
     */
    private Date date1;
    private Date date2;
    private BigDecimal total;
    private String status;

    public String getExpenseStatement() {
        return expenseStatement;
    }

    public void setExpenseStatement(String expenseStatement) {
        this.expenseStatement = expenseStatement;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getUserName() {
        return userName;
    }

    public String getDepartment() {
        return department;
    }

    public Date getDate1() {
        return date1;
    }

    public Date getDate2() {
        return date2;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getStatus() {
        return status;
    }
}
