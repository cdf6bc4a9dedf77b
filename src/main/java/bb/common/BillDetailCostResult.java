/*
 * Pairs a bill detail with cost figures (list, standard, average and three vendor costs) and
 * missingItems, each a BigDecimal read through getters only.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class BillDetailCostResult implements Serializable {

    /**
     * The bill and part data sit in a nested BillDetailCostWithPartInfoResult rather than in this
     * object's own fields.
     */
    private BillDetailCostWithPartInfoResult billInfo;
    private BigDecimal listCost;
    private BigDecimal standardCost;
    private BigDecimal averageCost;
    private BigDecimal vendorLowestCost;
    private BigDecimal vendorAverageCost;
    /**
     * Object fields start out null, so each figure reads null until it is filled.
     */
    private BigDecimal missingItems;
    private BigDecimal vendorHighestCost;

    public BillDetailCostWithPartInfoResult getBillInfo() {
        return billInfo;
    }

    public BigDecimal getListCost() {
        return listCost;
    }

    public BigDecimal getStandardCost() {
        return standardCost;
    }

    public BigDecimal getAverageCost() {
        return averageCost;
    }

    public BigDecimal getVendorLowestCost() {
        return vendorLowestCost;
    }

    public BigDecimal getVendorAverageCost() {
        return vendorAverageCost;
    }

    public BigDecimal getMissingItems() {
        return missingItems;
    }

    public BigDecimal getVendorHighestCost() {
        return vendorHighestCost;
    }
}
