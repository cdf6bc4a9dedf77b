/*
 * Carries a statement row as plain properties, each with a getter and a setter. Nothing here
 * computes or checks them.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One payable of a vendor statement: the AP invoice with its amount, the part paid and the
 * balance.
 */
public class VendorStatementListResult implements Serializable {

    private String accountsPayableNumber;
    /**
     * The Date objects are kept by reference, not copied, so changing a Date after setting it also
     * changes this row.
     */
    private Date apDate;
    private Date dueDate;
    private String vendorInvoice;
    private BigDecimal total;
    private BigDecimal paid;
    /**
     * Stored as given: balance is not derived here from total and paid. A caller that changes
     * total or paid must also set balance to keep the three consistent.
     */
    private BigDecimal balance;

    public String getAccountsPayableNumber() {
        return accountsPayableNumber;
    }

    public void setAccountsPayableNumber(String accountsPayableNumber) {
        this.accountsPayableNumber = accountsPayableNumber;
    }

    public Date getApDate() {
        return apDate;
    }

    public void setApDate(Date apDate) {
        this.apDate = apDate;
    }

    public Date getDueDate() {
        return dueDate;
    }

    public void setDueDate(Date dueDate) {
        this.dueDate = dueDate;
    }

    public String getVendorInvoice() {
        return vendorInvoice;
    }

    public void setVendorInvoice(String vendorInvoice) {
        this.vendorInvoice = vendorInvoice;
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
