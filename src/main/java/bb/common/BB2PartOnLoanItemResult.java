/*
 * Holds one quantity, a BigDecimal read by getQty and null when unset.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartOnLoanItemResult implements Serializable {

    private BigDecimal qty;

    public BigDecimal getQty() {
        return qty;
    }
}
