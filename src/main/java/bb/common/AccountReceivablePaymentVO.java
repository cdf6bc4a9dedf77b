/*
 * Describes one receivable payment: run and payment numbers, customer, date and amount paid,
 * currency, and the payer's name and address lines. Every member is a getter returning its field
 * unchanged.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountReceivablePaymentVO extends VO implements Serializable {

    private String paymentRunNumber;
    private String paymentNumber;
    private String customerId;
    private Date datePaid;
    /**
     * BigDecimal, so compare amounts with compareTo; equals also checks scale and treats 10.0 and
     * 10.00 as different.
     */
    private BigDecimal paid;
    private String name;
    /**
     * addr1 and addr2 are named differently from address1 and address2 in the check bean, so code
     * mapping between the two must match these fields by hand.
     */
    private String addr1;
    private String city;
    private String state;
    private String currency;
    private String addr2;
    private String zip;
    private String country;

    public String getPaymentRunNumber() {
        return paymentRunNumber;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public String getName() {
        return name;
    }

    public String getAddr1() {
        return addr1;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAddr2() {
        return addr2;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }
}
