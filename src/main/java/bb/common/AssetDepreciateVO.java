/*
 * Value object for one asset's depreciation in one month, identified by an AssetDepreciatePK of
 * asset number and month. Besides the transaction number, the rate and this month's depreciation,
 * it carries accumulated depreciation, net salvage, initial and acquisition cost, descriptive
 * strings and the asset's AssetAmortizationExpenseAccountVO lines. The amount fields can be both
 * set and read; the descriptive strings and the account set are only read here.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

public class AssetDepreciateVO extends VO implements Serializable {

    private String transactionNumber;
    private BigDecimal monthDepreciationRate;
    private String amortizationExpenseAccount;
    /**
     * The key holds both the asset number and the month, so two rows for the same asset in
     * different months have unequal keys.
     */
    private AssetDepreciatePK pk;
    private BigDecimal depreciatedAccm;
    private BigDecimal netSalvage;
    private BigDecimal initialDepreciateCost;
    private BigDecimal currentMonthDepreciate;
    private BigDecimal acquisitionCost;
    private String assetType;
    private String departmentID;
    /**
     * This String is separate from the amortizationExpenseAccounts set; changing one does not
     * change the other.
     */
    private String deprAmortizationExpenseAccounts;
    private String depreciateStatus;
    private String description;
    private String location;
    private String usingStatus;
    /**
     * The getter returns the set itself, not a copy. If it is a TreeSet, its lines iterate in the
     * item order of AssetAmortizationExpenseAccountVO.compareTo, so item "2" comes before "10".
     */
    private Set<AssetAmortizationExpenseAccountVO> amortizationExpenseAccounts;

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public void setTransactionNumber(String transactionNumber) {
        this.transactionNumber = transactionNumber;
    }

    /**
     * The rate is stored as given, with no check of its range or scale.
     */
    public void setMonthDepreciationRate(BigDecimal monthDepreciationRate) {
        this.monthDepreciationRate = monthDepreciationRate;
    }

    public String getAmortizationExpenseAccount() {
        return amortizationExpenseAccount;
    }

    public AssetDepreciatePK getPk() {
        return pk;
    }

    public void setPk(AssetDepreciatePK pk) {
        this.pk = pk;
    }

    public BigDecimal getDepreciatedAccm() {
        return depreciatedAccm;
    }

    public void setDepreciatedAccm(BigDecimal depreciatedAccm) {
        this.depreciatedAccm = depreciatedAccm;
    }

    public BigDecimal getNetSalvage() {
        return netSalvage;
    }

    public void setNetSalvage(BigDecimal netSalvage) {
        this.netSalvage = netSalvage;
    }

    public BigDecimal getInitialDepreciateCost() {
        return initialDepreciateCost;
    }

    public void setInitialDepreciateCost(BigDecimal initialDepreciateCost) {
        this.initialDepreciateCost = initialDepreciateCost;
    }

    public BigDecimal getCurrentMonthDepreciate() {
        return currentMonthDepreciate;
    }

    public void setCurrentMonthDepreciate(BigDecimal currentMonthDepreciate) {
        this.currentMonthDepreciate = currentMonthDepreciate;
    }

    public void setAcquisitionCost(BigDecimal acquisitionCost) {
        this.acquisitionCost = acquisitionCost;
    }

    public BigDecimal getAcquisitionCost() {
        return acquisitionCost;
    }

    public Set<AssetAmortizationExpenseAccountVO> getAmortizationExpenseAccounts() {
        return amortizationExpenseAccounts;
    }

    public String getAssetType() {
        return assetType;
    }

    public String getDepartmentID() {
        return departmentID;
    }

    public String getDeprAmortizationExpenseAccounts() {
        return deprAmortizationExpenseAccounts;
    }

    public String getDepreciateStatus() {
        return depreciateStatus;
    }

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public String getUsingStatus() {
        return usingStatus;
    }
}
