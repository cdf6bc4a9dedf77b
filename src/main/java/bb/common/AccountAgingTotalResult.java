/*
 * Holds one read-only row of aging totals for a currency: the total due, a current amount, and
 * amounts in day ranges from 1-30 through more than 365. There are no setters or constructor, so
 * values come through deserialization or reflection.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AccountAgingTotalResult implements Serializable {

    private String currency;
    private BigDecimal totalDue;
    private BigDecimal current;
    private BigDecimal d01_30;
    private BigDecimal d31_60;
    private BigDecimal d61_90;
    private String d90_plus;
    /**
     * The buckets are separate fields; nothing here sums them into totalDue or checks that they
     * add up to it.
     */
    private BigDecimal d91_120;
    private BigDecimal d121_180;
    private BigDecimal d181_365;
    private BigDecimal d365_plus;

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getTotalDue() {
        return totalDue;
    }

    public BigDecimal getCurrent() {
        return current;
    }

    public BigDecimal getD01_30() {
        return d01_30;
    }

    public BigDecimal getD31_60() {
        return d31_60;
    }

    public BigDecimal getD61_90() {
        return d61_90;
    }

    public String getD90_plus() {
        return d90_plus;
    }

    public BigDecimal getD91_120() {
        return d91_120;
    }

    public BigDecimal getD121_180() {
        return d121_180;
    }

    public BigDecimal getD181_365() {
        return d181_365;
    }

    public BigDecimal getD365_plus() {
        return d365_plus;
    }
}
