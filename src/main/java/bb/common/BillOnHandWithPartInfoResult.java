/*
 * Extends BillWithPartInfoResult with six stock quantity figures, onhand, onorder, ondemand,
 * inSip, inSit and inWip, each a read-only BigDecimal.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillOnHandWithPartInfoResult extends BillWithPartInfoResult implements Serializable {

    /**
     * Each quantity stays null when it is not filled, so sums across them need null checks.
     */
    private BigDecimal onhand;
    private BigDecimal onorder;
    private BigDecimal ondemand;
    private BigDecimal inSip;
    private BigDecimal inSit;
    private BigDecimal inWip;

    public BigDecimal getOnhand() {
        return onhand;
    }

    public BigDecimal getOnorder() {
        return onorder;
    }

    public BigDecimal getOndemand() {
        return ondemand;
    }

    public BigDecimal getInSip() {
        return inSip;
    }

    public BigDecimal getInSit() {
        return inSit;
    }

    public BigDecimal getInWip() {
        return inWip;
    }
}
