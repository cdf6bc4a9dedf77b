/*
 * Holds one item of an AR payment run: the AR total, paid-to-date, due and paid amounts, with the
 * key, customer, pay date, status, memo and payment references. Amounts, pay date, status, memo
 * and payment number can be set. The key, customer, transaction number, PO and currency can only
 * be read.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ARPaymentRunItemVO extends VO implements Serializable {

    /**
     * arTotal and paidToDate start at BigDecimal.ZERO, so a new item reads 0 for them, while due
     * and paid start null; the setters still accept null.
     */
    private BigDecimal arTotal = BigDecimal.ZERO;
    private BigDecimal paidToDate = BigDecimal.ZERO;
    /**
     * due is stored as set and is not derived from arTotal minus paidToDate here. For example,
     * arTotal 100 and paidToDate 40 leave due null until a caller sets it.
     */
    private BigDecimal due;
    private BigDecimal paid;
    private String customerId;
    private Date payDate;
    private String status;
    private String memo;
    private ARPaymentRunItemPK pk;
    private String paymentNumber;
    private String transactionNo;
    private String poNumber;
    private String currency;
    private BigDecimal exchange;

    public BigDecimal getArTotal() {
        return arTotal;
    }

    public void setArTotal(BigDecimal arTotal) {
        this.arTotal = arTotal;
    }

    public BigDecimal getPaidToDate() {
        return paidToDate;
    }

    public void setPaidToDate(BigDecimal paidToDate) {
        this.paidToDate = paidToDate;
    }

    public BigDecimal getDue() {
        return due;
    }

    public void setDue(BigDecimal due) {
        this.due = due;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public void setPaid(BigDecimal paid) {
        this.paid = paid;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public ARPaymentRunItemPK getPk() {
        return pk;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.paymentNumber = paymentNumber;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public void setExchange(BigDecimal exchange) {
        this.exchange = exchange;
    }
}
