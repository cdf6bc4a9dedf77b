/*
 * Holds one asset's row for a report of additions or disposals. Number, type, department,
 * location, description and depreciation status are Strings; costs, quantity and salvage are
 * BigDecimal; acquisition and depreciation dates are Dates. Getters return the stored values as
 * they are, and setters replace them with no check, so any field may be null and code formatting
 * the report must allow for that.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field type here (String, BigDecimal, Date) is itself Serializable, so a whole row can be
 * serialized with no extra handling.
 */
public class AssetAddOrDisposalsReport implements Serializable {

    private String assetNumber;
    private BigDecimal acquisitionCost;
    /**
     * Quantity is a BigDecimal, so a fractional quantity such as 0.5 is kept exactly.
     */
    private BigDecimal quantity;
    private BigDecimal netSalvage;
    private BigDecimal accmDepreciateCost;
    private BigDecimal initialDepreciateCost;
    private String assetType;
    private String departmentID;
    private String location;
    private String description;
    private String depreciateStatus;
    /**
     * The date getters return the stored Date object itself, so a caller that changes it changes
     * this row as well.
     */
    private Date acquisitionDate;
    private Date depreciateStartDate;
    private Date depreciateEndDate;

    public String getAssetNumber() {
        return assetNumber;
    }

    public BigDecimal getAcquisitionCost() {
        return acquisitionCost;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public BigDecimal getNetSalvage() {
        return netSalvage;
    }

    public BigDecimal getAccmDepreciateCost() {
        return accmDepreciateCost;
    }

    public BigDecimal getInitialDepreciateCost() {
        return initialDepreciateCost;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getDepreciateStatus() {
        return depreciateStatus;
    }

    public Date getAcquisitionDate() {
        return acquisitionDate;
    }

    public Date getDepreciateStartDate() {
        return depreciateStartDate;
    }

    public Date getDepreciateEndDate() {
        return depreciateEndDate;
    }

    public void setAssetNumber(String assetNumber) {
        this.assetNumber = assetNumber;
    }

    public void setAcquisitionCost(BigDecimal acquisitionCost) {
        this.acquisitionCost = acquisitionCost;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setNetSalvage(BigDecimal netSalvage) {
        this.netSalvage = netSalvage;
    }

    public void setAccmDepreciateCost(BigDecimal accmDepreciateCost) {
        this.accmDepreciateCost = accmDepreciateCost;
    }

    public void setInitialDepreciateCost(BigDecimal initialDepreciateCost) {
        this.initialDepreciateCost = initialDepreciateCost;
    }
}
