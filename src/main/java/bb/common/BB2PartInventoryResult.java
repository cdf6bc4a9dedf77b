/*
 * Inventory figures for one BB2Part: on hand, on order and on demand quantities and an average
 * cost, all BigDecimal. BB2Part's equality includes partFrom, so the same number and type from two
 * sources count as different parts.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BB2PartInventoryResult implements Serializable {

    private BigDecimal onhand;
    private BigDecimal onOrderQty;
    private BigDecimal onDemandQty;
    private BB2Part part;
    private BigDecimal avgcost;

    public BigDecimal getOnhand() {
        return onhand;
    }

    public BigDecimal getOnOrderQty() {
        return onOrderQty;
    }

    public BigDecimal getOnDemandQty() {
        return onDemandQty;
    }

    public BB2Part getPart() {
        return part;
    }

    public BigDecimal getAvgcost() {
        return avgcost;
    }
}
