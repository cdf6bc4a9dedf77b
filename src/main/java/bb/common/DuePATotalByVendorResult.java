/*
 * Carries per-vendor amounts with their currency: total paid, amount due and grand total, all
 * BigDecimal and read through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class DuePATotalByVendorResult implements Serializable {

    private BigDecimal totalPaid;
    private String currency;
    private BigDecimal amountDue;
    private BigDecimal grandTotal;

    public BigDecimal getTotalPaid() {
        return totalPaid;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getAmountDue() {
        return amountDue;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }
}
