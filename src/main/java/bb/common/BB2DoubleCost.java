/*
 * Pairs an average and a standard amount for one cost as BigDecimal values. Both start null, so
 * callers must check them before arithmetic.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2DoubleCost implements Serializable {

    private BigDecimal avgAmount;
    private BigDecimal stdAmount;

    public BigDecimal getAvgAmount() {
        return avgAmount;
    }

    public void setAvgAmount(BigDecimal avgAmount) {
        this.avgAmount = avgAmount;
    }

    public BigDecimal getStdAmount() {
        return stdAmount;
    }

    public void setStdAmount(BigDecimal stdAmount) {
        this.stdAmount = stdAmount;
    }
}
