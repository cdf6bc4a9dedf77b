/*
 * Carries one row of an accounts-receivable payment run listing between server and client, filled
 * through setters and read through getters. The ORDER_BY constants are sort property paths for the
 * listing query, using the aliases arp and gl.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class ARPaymentRunListResult implements Serializable
{
    /** Static **/
    public static final String ORDER_BY_PAYMENTRUNNUMBER = "arp.pk.paymentRunNumber";
    /**
     * Pass one of these as the sort column; each string must match a path in the query that uses
     * these aliases.
     */
    public static final String ORDER_BY_PAYMENTNUMBER = "arp.paymentNumber";
    public static final String ORDER_BY_TRANSACTIONNUMBER = "gl.transactionNumber";
    public static final String ORDER_BY_PAYDATE = "arp.payDate";
    public static final String ORDER_BY_CUSTOMERID = "arp.customerId";
    public static final String ORDER_BY_CUSTOMERNAME = "arp.customerAddressInfo.name";
    /**
     * Payment run number and AR number are both read through pk, the key of the payment record.
     */
    public static final String ORDER_BY_ARNUMBER = "arp.pk.arNumber";
    public static final String ORDER_BY_SONUMBER = "arp.soNumber";

    /** Non Static **/

    private String paymentRunNumber; // returns from arpayment.pk
    private String paymentNumber;// returns from arpayment.paymentNumber
    private BigDecimal amount;// returns from arpayment.amount
    private String currency;// returns from arpayment.currency
    private String transactionNumber;// returns from glmastermemo.transactionNumber
    private Date payDate;// returns from arpayment.payDate
    private String customerId;// returns from arpayment.customerId
    private String customerName;// returns from arpayment.customerAddressInfo.name
    private String arNumber;// returns from arpayment.pk.arNumber
    private String soNumber;// returns from arpayment.soNumber

    /**
     * Accessors neither check nor convert; every field stays null until its setter runs.
     */
    public String getSoNumber()
    {
        return soNumber;
    }

    public String getArNumber()
    {
        return arNumber;
    }

    public String getCustomerName()
    {
        return customerName;
    }

    public String getCustomerId()
    {
        return customerId;
    }

    public Date getPayDate()
    {
        return payDate;
    }

    public String getTransactionNumber()
    {
        return transactionNumber;
    }

    public String getCurrency()
    {
        return currency;
    }

    public BigDecimal getAmount()
    {
        return amount;
    }

    public String getPaymentNumber()
    {
        return paymentNumber;
    }

    /**
     * The payment run number setter sits among the others, but its getter is the last method.
     */
    public void setPaymentRunNumber(String paymentRunNumber)
    {
        this.paymentRunNumber = paymentRunNumber;
    }

    public void setSoNumber(String soNumber)
    {
        this.soNumber = soNumber;
    }

    public void setArNumber(String arNumber)
    {
        this.arNumber = arNumber;
    }

    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    public void setCustomerId(String customerId)
    {
        this.customerId = customerId;
    }

    public void setPayDate(Date payDate)
    {
        this.payDate = payDate;
    }

    public void setTransactionNumber(String transactionNumber)
    {
        this.transactionNumber = transactionNumber;
    }

    public void setCurrency(String currency)
    {
        this.currency = currency;
    }

    public void setAmount(BigDecimal amount)
    {
        this.amount = amount;
    }

    public void setPaymentNumber(String paymentNumber)
    {
        this.paymentNumber = paymentNumber;
    }

    public String getPaymentRunNumber()
    {
        return paymentRunNumber;
    }

}
