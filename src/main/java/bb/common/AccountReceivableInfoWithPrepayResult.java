/*
 * Read-only result for one receivable with its prepayment figures: grand total, paid and amount
 * due, three prepay values, and invoice, customer, currency and pay-date details. Getters return
 * stored fields and derive nothing.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountReceivableInfoWithPrepayResult implements Serializable {

    /**
     * Held as its own value rather than computed as grandTotal minus paid, so it reflects whatever
     * was stored.
     */
    private BigDecimal amountDue;
    private BigDecimal arPrepay;
    private BigDecimal arPrepayGl;
    private BigDecimal arPrepayApply;
    private String invoiceNumber;
    /**
     * Returned by reference; mutating the Date changes this result.
     */
    private Date payDate;
    private String customerId;
    private BigDecimal grandTotal;
    private BigDecimal paid;
    private String currency;
    private String arpNumber;

    public BigDecimal getAmountDue() {
        return amountDue;
    }

    public BigDecimal getArPrepay() {
        return arPrepay;
    }

    public BigDecimal getArPrepayGl() {
        return arPrepayGl;
    }

    public BigDecimal getArPrepayApply() {
        return arPrepayApply;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Date getPayDate() {
        return payDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public BigDecimal getPaid() {
        return paid;
    }

    public String getCurrency() {
        return currency;
    }

    public String getArpNumber() {
        return arpNumber;
    }
}
