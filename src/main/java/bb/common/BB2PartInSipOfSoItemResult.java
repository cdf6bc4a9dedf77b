/*
 * Holds only qtyInSip, a BigDecimal that is null when unset.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartInSipOfSoItemResult implements Serializable {

    private BigDecimal qtyInSip;

    public BigDecimal getQtyInSip() {
        return qtyInSip;
    }
}
