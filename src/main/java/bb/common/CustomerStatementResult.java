/*
 * Read-only statement summary for one customer: name, id and currency, a collection of transaction
 * invoices, four BigDecimal totals and an arAging string. Only getters exist, so a new instance
 * returns null from each.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class CustomerStatementResult implements Serializable {

    private String customerId;
    /**
     * Raw Collection, so neither the element type nor any ordering or duplicate rule is fixed
     * here; the getter returns the stored collection itself.
     */
    private Collection transactionInvoices;
    private String currency;
    private String customerName;
    private BigDecimal balanceForward;
    private BigDecimal transactionAmount;
    private BigDecimal paymentAmount;
    private BigDecimal balanceDue;
    private String arAging;

    public String getCustomerId() {
        return customerId;
    }

    public Collection getTransactionInvoices() {
        return transactionInvoices;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerName() {
        return customerName;
    }

    public BigDecimal getBalanceForward() {
        return balanceForward;
    }

    public BigDecimal getTransactionAmount() {
        return transactionAmount;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public BigDecimal getBalanceDue() {
        return balanceDue;
    }

    public String getArAging() {
        return arAging;
    }
}
