/*
 * Serializable row for one invoice on a statement: invoice and sales order numbers, customer PO,
 * invoice and due dates, and three BigDecimal amounts, each with a plain getter and setter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CustomerStatementListResult implements Serializable {

    private String invoiceNumber;
    /**
     * The Date getters return the stored objects, so mutating a returned invoiceDate or dueDate
     * changes this row.
     */
    private Date invoiceDate;
    private Date dueDate;
    private String customerPO;
    private String salesOrderNumber;
    private BigDecimal total;
    private BigDecimal paid;
    /**
     * balance is stored as set and not computed from total and paid; for total 250.00 and paid
     * 100.00 it holds 150.00 only if a caller sets that value, and null otherwise.
     */
    private BigDecimal balance;

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Date getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Date invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getCustomerPO() {
        return customerPO;
    }

    public void setCustomerPO(String customerPO) {
        this.customerPO = customerPO;
    }

    public String getSalesOrderNumber() {
        return salesOrderNumber;
    }

    public void setSalesOrderNumber(String salesOrderNumber) {
        this.salesOrderNumber = salesOrderNumber;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public void setTotal(BigDecimal total) {
        this.total = total;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public void setPaid(BigDecimal paid) {
        this.paid = paid;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }
}
