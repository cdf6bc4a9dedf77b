/*
 * Extends BillItemUsageResult with six item quantities, onhand, ondemand, onorder, inWip, inSip
 * and inSit, each a BigDecimal read through a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillItemOnHandUsageResult extends BillItemUsageResult implements Serializable {

    /**
     * Each of these reads null until set, since object fields start out null.
     */
    private BigDecimal onhand;
    private BigDecimal ondemand;
    private BigDecimal onorder;
    private BigDecimal inWip;
    private BigDecimal inSip;
    private BigDecimal inSit;

    public BigDecimal getOnhand() {
        return onhand;
    }

    public BigDecimal getOndemand() {
        return ondemand;
    }

    public BigDecimal getOnorder() {
        return onorder;
    }

    public BigDecimal getInWip() {
        return inWip;
    }

    public BigDecimal getInSip() {
        return inSip;
    }

    public BigDecimal getInSit() {
        return inSit;
    }
}
