/*
 * Read-only result describing one payable with its prepayment amounts. It holds the total, paid
 * and due figures and three prepay values, alongside AP number, vendor, invoice, currency and pay
 * date. Each getter returns its stored field, and none is derived from the others here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountPayableInfoWithPrepayResult implements Serializable {

    /**
     * apPrepay, apPrepayGl and apPrepayApply are independent fields; nothing in this class
     * reconciles them with due or paid.
     */
    private BigDecimal apPrepay;
    private BigDecimal apPrepayGl;
    private BigDecimal apPrepayApply;
    private BigDecimal due;
    private String apNumber;
    private Date payDate;
    private String vendorId;
    private String vendorInvoice;
    private BigDecimal apTotal;
    private BigDecimal paid;
    private String currency;
    private String appNumber;

    public BigDecimal getApPrepay() {
        return apPrepay;
    }

    public BigDecimal getApPrepayGl() {
        return apPrepayGl;
    }

    public BigDecimal getApPrepayApply() {
        return apPrepayApply;
    }

    public BigDecimal getDue() {
        return due;
    }

    public String getApNumber() {
        return apNumber;
    }

    public Date getPayDate() {
        return payDate;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getVendorInvoice() {
        return vendorInvoice;
    }

    public BigDecimal getApTotal() {
        return apTotal;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAppNumber() {
        return appNumber;
    }
}
