/*
 * Serializable balance summary for one customer with a currency string, split into a current
 * amount and aged buckets, plus hold flag, bill-to, parent, terms and average days to pay. The
 * class only stores values; no method adds the buckets or checks that they sum to totalBalance.
 * customerName, customerHold, billTo and asOf have only getters, so they keep their defaults
 * unless filled outside the class's methods.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class CustomerStatementTotalResult implements Serializable {

    private String customerId;
    private String currency;
    private String customerName;
    private BigDecimal totalBalance;
    private BigDecimal current;
    /**
     * The bucket fields are named by day ranges, from 1–30 through 181–365 plus 366. Each is an
     * independent BigDecimal that stays null until set, so summing them needs null checks: current
     * 10 plus a null due1To30Total throws NullPointerException in add.
     */
    private BigDecimal due1To30Total;
    private BigDecimal due31To60Total;
    private BigDecimal due61To90Total;
    private BigDecimal due91To120Total;
    private BigDecimal due121To180Total;
    private BigDecimal due181To365Total;
    private BigDecimal due366Total;
    /**
     * Primitive boolean with no setter here, so it reads false on a fresh instance.
     */
    private boolean customerHold;
    private String billTo;
    /**
     * Unlike the BigDecimal buckets this one is a String, so using it in arithmetic needs parsing
     * first.
     */
    private String due91Total;
    /**
     * asOf has only a getter; the returned Date is the stored object.
     */
    private Date asOf;
    private String parent;
    private String terms;
    /**
     * BigDecimal, so fractional days such as 32.5 are held exactly.
     */
    private BigDecimal avgDaysToPay;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public BigDecimal getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(BigDecimal totalBalance) {
        this.totalBalance = totalBalance;
    }

    public BigDecimal getCurrent() {
        return current;
    }

    public void setCurrent(BigDecimal current) {
        this.current = current;
    }

    public BigDecimal getDue1To30Total() {
        return due1To30Total;
    }

    public void setDue1To30Total(BigDecimal due1To30Total) {
        this.due1To30Total = due1To30Total;
    }

    public BigDecimal getDue31To60Total() {
        return due31To60Total;
    }

    public void setDue31To60Total(BigDecimal due31To60Total) {
        this.due31To60Total = due31To60Total;
    }

    public BigDecimal getDue61To90Total() {
        return due61To90Total;
    }

    public void setDue61To90Total(BigDecimal due61To90Total) {
        this.due61To90Total = due61To90Total;
    }

    public BigDecimal getDue91To120Total() {
        return due91To120Total;
    }

    public void setDue91To120Total(BigDecimal due91To120Total) {
        this.due91To120Total = due91To120Total;
    }

    public BigDecimal getDue121To180Total() {
        return due121To180Total;
    }

    public void setDue121To180Total(BigDecimal due121To180Total) {
        this.due121To180Total = due121To180Total;
    }

    public BigDecimal getDue181To365Total() {
        return due181To365Total;
    }

    public void setDue181To365Total(BigDecimal due181To365Total) {
        this.due181To365Total = due181To365Total;
    }

    public BigDecimal getDue366Total() {
        return due366Total;
    }

    public void setDue366Total(BigDecimal due366Total) {
        this.due366Total = due366Total;
    }

    public boolean isCustomerHold() {
        return customerHold;
    }

    public String getBillTo() {
        return billTo;
    }

    public String getDue91Total() {
        return due91Total;
    }

    public void setDue91Total(String due91Total) {
        this.due91Total = due91Total;
    }

    public Date getAsOf() {
        return asOf;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public BigDecimal getAvgDaysToPay() {
        return avgDaysToPay;
    }

    public void setAvgDaysToPay(BigDecimal avgDaysToPay) {
        this.avgDaysToPay = avgDaysToPay;
    }
}
