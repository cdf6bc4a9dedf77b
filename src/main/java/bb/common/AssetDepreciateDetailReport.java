/*
 * Carries one asset's row for a depreciation detail report: identity and department, using life,
 * cost, dates, salvage, accumulated and undepreciated amounts, this year's and last year's
 * depreciation totals, and a status. Values are read through getters only and come back as stored.
 * Reference fields read as null when never assigned.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class AssetDepreciateDetailReport implements Serializable {

    /**
     * Maps a String key to a BigDecimal depreciation amount; the getter returns the map itself, so
     * a caller that changes it changes this row.
     */
    private Map<String,BigDecimal> depreciate;
    private String assetNumber;
    private String assetType;
    private String description;
    private BigDecimal quantity;
    private String departmentID;
    /**
     * usingLife is a primitive int, so an unassigned value reads as 0 rather than null, unlike the
     * BigDecimal figures around it.
     */
    private int usingLife;
    private BigDecimal acquisitionCost;
    /**
     * The Date getters return the stored objects themselves, not copies.
     */
    private Date datePaid;
    private Date depreciateStartDate;
    private Date depreciateEndDate;
    private BigDecimal estimateDepreciate;
    private BigDecimal initialDepreciateCost;
    private BigDecimal depreciatedAccm;
    private BigDecimal netSalvage;
    private BigDecimal lastYearDepreciationAccm;
    private BigDecimal undepreciatedBalance;
    /**
     * Like the other amounts, the monthly rate is a BigDecimal, so its decimal places are kept
     * exactly.
     */
    private BigDecimal monthDepreciationRate;
    private BigDecimal currentYearDepreciateTotal;
    private BigDecimal currentYearDepreciationAccm;
    private String status;

    public Map<String,BigDecimal> getDepreciate() {
        return depreciate;
    }

    public String getAssetNumber() {
        return assetNumber;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getDescription() {
        return description;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public int getUsingLife() {
        return usingLife;
    }

    public BigDecimal getAcquisitionCost() {
        return acquisitionCost;
    }

    public Date getDatePaid() {
        return datePaid;
    }

    public Date getDepreciateStartDate() {
        return depreciateStartDate;
    }

    public Date getDepreciateEndDate() {
        return depreciateEndDate;
    }

    public BigDecimal getEstimateDepreciate() {
        return estimateDepreciate;
    }

    public BigDecimal getInitialDepreciateCost() {
        return initialDepreciateCost;
    }

    public BigDecimal getDepreciatedAccm() {
        return depreciatedAccm;
    }

    public BigDecimal getNetSalvage() {
        return netSalvage;
    }

    public BigDecimal getLastYearDepreciationAccm() {
        return lastYearDepreciationAccm;
    }

    public BigDecimal getUndepreciatedBalance() {
        return undepreciatedBalance;
    }

    public BigDecimal getMonthDepreciationRate() {
        return monthDepreciationRate;
    }

    public BigDecimal getCurrentYearDepreciateTotal() {
        return currentYearDepreciateTotal;
    }

    public BigDecimal getCurrentYearDepreciationAccm() {
        return currentYearDepreciationAccm;
    }

    public String getStatus() {
        return status;
    }
}
