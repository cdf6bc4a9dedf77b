/*
 * Totals for an asset report: summed acquisition cost, net salvage, current month depreciation,
 * initial depreciation cost, accumulated depreciation and quantity, each a BigDecimal. A total
 * never assigned reads as null rather than zero, so callers that add or format these must handle
 * null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

public class AssetReportSumResult implements Serializable {

    private BigDecimal acquisitionCost;
    private BigDecimal netSalvage;
    private BigDecimal currentMonthDepreciate;
    private BigDecimal initialDepreciateCost;
    private BigDecimal depreciatedAccm;
    private BigDecimal qty;

    public BigDecimal getAcquisitionCost() {
        return acquisitionCost;
    }

    public BigDecimal getNetSalvage() {
        return netSalvage;
    }

    public BigDecimal getCurrentMonthDepreciate() {
        return currentMonthDepreciate;
    }

    public BigDecimal getInitialDepreciateCost() {
        return initialDepreciateCost;
    }

    public BigDecimal getDepreciatedAccm() {
        return depreciatedAccm;
    }

    public BigDecimal getQty() {
        return qty;
    }
}
