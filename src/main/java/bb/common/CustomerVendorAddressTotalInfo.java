/*
 * Read-only set of AR and AP figures with one currency string: current balances, the
 * ARPaseDueBalance and APPaseDueBalance fields, twelve-month order amounts and payment-due values.
 * There are only getters, so a new instance returns null throughout.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class CustomerVendorAddressTotalInfo implements Serializable {

    private String currency;
    /**
     * Because the first two letters of ARCurrentBalance are capitals, JavaBeans rules keep the
     * property name exactly ARCurrentBalance.
     */
    private BigDecimal ARCurrentBalance;
    private BigDecimal ARPaseDueBalance;
    private BigDecimal ARSalesOrder12Months;
    /**
     * ARPaymentDue is a String while APPaymentDue is a BigDecimal, so the two cannot be compared
     * or summed without converting one.
     */
    private String ARPaymentDue;
    private BigDecimal APCurrentBalance;
    private BigDecimal APPaseDueBalance;
    private BigDecimal APPurchaseOrder12Months;
    private BigDecimal APPaymentDue;

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getARCurrentBalance() {
        return ARCurrentBalance;
    }

    public BigDecimal getARPaseDueBalance() {
        return ARPaseDueBalance;
    }

    public BigDecimal getARSalesOrder12Months() {
        return ARSalesOrder12Months;
    }

    public String getARPaymentDue() {
        return ARPaymentDue;
    }

    public BigDecimal getAPCurrentBalance() {
        return APCurrentBalance;
    }

    public BigDecimal getAPPaseDueBalance() {
        return APPaseDueBalance;
    }

    public BigDecimal getAPPurchaseOrder12Months() {
        return APPurchaseOrder12Months;
    }

    public BigDecimal getAPPaymentDue() {
        return APPaymentDue;
    }
}
