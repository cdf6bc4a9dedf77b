/*
 * A read-only where-used answer for one part: its key, description, makeBuy, stock figures, a
 * total quantity and the rows of the bills that use it.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collection;

public class BillWhereUsedResult implements Serializable {

    /**
     * A collection of collections, so each inner collection is one group of
     * BillWhereUsedItemResult rows; the filler of this object decides how the groups are formed.
     */
    private Collection<Collection<BillWhereUsedItemResult>> items;
    private PartPK partPk;
    private String description;
    private String makeBuy;
    private BigDecimal ondemand;
    private BigDecimal onhand;
    private BigDecimal onorder;
    /**
     * totalQty is a String while the stock figures are BigDecimal, so it must be parsed before any
     * arithmetic.
     */
    private String totalQty;

    public Collection<Collection<BillWhereUsedItemResult>> getItems() {
        return items;
    }

    public PartPK getPartPk() {
        return partPk;
    }

    public String getDescription() {
        return description;
    }

    public String getMakeBuy() {
        return makeBuy;
    }

    public BigDecimal getOndemand() {
        return ondemand;
    }

    public BigDecimal getOnhand() {
        return onhand;
    }

    public BigDecimal getOnorder() {
        return onorder;
    }

    public String getTotalQty() {
        return totalQty;
    }
}
