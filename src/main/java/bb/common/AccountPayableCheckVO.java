/*
 * Describes one payables check: run and check numbers, vendor, payee name and address lines, paid
 * amount, currency, language, change fields and free-text notes. Apart from numberOfAPs, every
 * field has only a getter here, and no accessor computes anything.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountPayableCheckVO extends VO implements Serializable {

    private String checkRunNumber;
    private String vendorId;
    private String checkNumber;
    private Date datePaid;
    private String name;
    private String memo;
    private BigDecimal paid;
    private String address1;
    private String address2;
    private String city;
    private String state;
    private String zip;
    private String country;
    /**
     * Long wrapper, so it can be null; unboxing it to long in calling code would then throw
     * NullPointerException.
     */
    private Long numberOfAPs;
    /**
     * Despite its name this is a String, so ordering or comparing it is textual: '10' sorts before
     * '9'.
     */
    private String checkNumberInt;
    private String accountNumber;
    private String currency;
    private String language;
    /**
     * Integer wrapper, so null is possible alongside a real number; callers must check before
     * unboxing.
     */
    private Integer version;
    private Date lastChangeDate;
    private String lastChangeUser;
    private String origin;
    /**
     * Stored as a String, not a boolean, so its values are whatever text was assigned.
     */
    private String paidExactly;
    private String comment;
    private String remitId;
    private String status;
    private String tn1;
    private String tn2;
    private String vendorInvoice;

    public String getCheckRunNumber() {
        return checkRunNumber;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public String getName() {
        return name;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * Returns a BigDecimal, whose equals also compares scale: 5.0 and 5.00 differ under equals but
     * compare equal with compareTo.
     */
    public BigDecimal getPaid() {
        return paid;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public Long getNumberOfAPs() {
        return numberOfAPs;
    }

    public void setNumberOfAPs(Long numberOfAPs) {
        this.numberOfAPs = numberOfAPs;
    }

    public String getCheckNumberInt() {
        return checkNumberInt;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getVersion() {
        return version;
    }

    /**
     * The Date is handed out by reference, so mutating it alters this object.
     */
    public Date getLastChangeDate() {
        return lastChangeDate;
    }

    public String getLastChangeUser() {
        return lastChangeUser;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPaidExactly() {
        return paidExactly;
    }

    public String getComment() {
        return comment;
    }

    public String getRemitId() {
        return remitId;
    }

    public String getStatus() {
        return status;
    }

    public String getTn1() {
        return tn1;
    }

    public String getTn2() {
        return tn2;
    }

    public String getVendorInvoice() {
        return vendorInvoice;
    }
}
