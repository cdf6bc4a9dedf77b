/*
 * Totals for one currency in a commission report, covering freight, grand, discount, net, sub and
 * tax totals plus total commission, all BigDecimal with getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class ArCommissionTotalResult implements Serializable {

    /**
     * Nothing in this class adds totals or converts currency; each getter returns its stored value
     * or null.
     */
    private String currency;
    private BigDecimal freightTotal;
    private BigDecimal grandTotal;
    private BigDecimal discountTotal;
    private BigDecimal netTotal;
    private BigDecimal subTotal;
    private BigDecimal taxTotal;
    private BigDecimal commissionTotal;

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getFreightTotal() {
        return freightTotal;
    }

    public BigDecimal getGrandTotal() {
        return grandTotal;
    }

    public BigDecimal getDiscountTotal() {
        return discountTotal;
    }

    public BigDecimal getNetTotal() {
        return netTotal;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public BigDecimal getTaxTotal() {
        return taxTotal;
    }

    public BigDecimal getCommissionTotal() {
        return commissionTotal;
    }
}
