/*
 * A serializable VO subclass holding a raw Set of items plus header fields: status, two dates,
 * employee data, approval and payment details and a total. Only expensesItems, date1 and date2 can
 * be set through methods here; every other field has a getter alone. total is a stored BigDecimal,
 * not a sum of the items computed in this class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

public class ExpenseVO extends VO implements Serializable {

    /**
     * A raw Set with no initial value, so it starts as null, unlike the pre-filled sets in
     * FeedbackQuestionVO and FiscalYearSettingsVO; its elements come back as Object.
     */
    private Set expensesItems;
    private String expenseStatement;
    private String status;
    private Date date1;
    private Date date2;
    private String userName;
    private String employeeId;
    private String department;
    private String manager;
    private String apNumber;
    private String approvedBy;
    private String cashCheckReceived;
    private String checkPaid;
    private Date datePaid;
    private String paymentNeeded;
    private BigDecimal total;

    public Set getExpensesItems() {
        return expensesItems;
    }

    /**
     * The set passed in is kept as is, not copied, so later changes the caller makes to it show up
     * here.
     */
    public void setExpensesItems(Set expensesItems) {
        this.expensesItems = expensesItems;
    }

    public String getExpenseStatement() {
        return expenseStatement;
    }

    public String getStatus() {
        return status;
    }

    public Date getDate1() {
        return date1;
    }

    public void setDate1(Date date1) {
        this.date1 = date1;
    }

    public Date getDate2() {
        return date2;
    }

    public void setDate2(Date date2) {
        this.date2 = date2;
    }

    public String getUserName() {
        return userName;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getDepartment() {
        return department;
    }

    public String getManager() {
        return manager;
    }

    public String getApNumber() {
        return apNumber;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public String getCashCheckReceived() {
        return cashCheckReceived;
    }

    public String getCheckPaid() {
        return checkPaid;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public String getPaymentNeeded() {
        return paymentNeeded;
    }

    public BigDecimal getTotal() {
        return total;
    }
}
