/*
 * Carries one fixed asset's number, accounts with their company units, acquisition cost,
 * depreciation settings and running totals, plus string constants naming paths to sort by. Most
 * members are plain accessors. The derived values come from getMonthDepreciation and getNetValue.
 * getMonthDepreciation spreads the cost still to be depreciated over the months of using life not
 * yet consumed; getNetValue subtracts accumulated depreciation from cost. Equality, hashing,
 * toString and uniqueStr rest only on assetNumber. Most numeric fields start at zero rather than
 * null, so a freshly built instance yields a monthly amount of zero instead of failing.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * <p>
 * Title:AssetVO
 * </p>
 * 
 * 
 */
public class AssetVO extends VO implements Serializable {
	/**
	 * Each ORDER_BY constant is a dotted path under the prefix asset, one per sortable column.
	 */
	public static final String ORDER_BY_ASSETNUMBER = "asset.assetNumber";
	public static final String ORDER_BY_ASSETTYPE = "asset.assetType";
	public static final String ORDER_BY_ASSETTYPE2 = "asset.assetType2";
	public static final String ORDER_BY_DESCRIPTION = "asset.description";
	public static final String ORDER_BY_ACQUISITIONDATE = "asset.acquisitionDate";
	public static final String ORDER_BY_DEPRECIATEDDATE = "asset.depreciatedDate";
	public static final String ORDER_BY_DEPARTMENTID = "asset.departmentID";
	public static final String ORDER_BY_ESTIMATENETSALRATE = "asset.estimateNetSalRate";
	public static final String ORDER_BY_ACQUISITIONCOST = "asset.acquisitionCost";
	public static final String ORDER_BY_MONTHDEPRECIATIONRATE = "asset.monthDepreciationRate";
	public static final String ORDER_BY_ANNUALDEPRECIATIONRATE = "asset.annualDepreciationRate";
	public static final String ORDER_BY_DEPRECIATEDACCM = "asset.depreciatedAccm";
	public static final String ORDER_BY_INITIALDEPRECIATECOST = "asset.initialDepreciateCost";
	public static final String ORDER_BY_DEPRECIATESTARTDATE = "asset.depreciateStartDate";
	public static final String ORDER_BY_DEPRECIATEENDDATE = "asset.depreciateEndDate";
	public static final String ORDER_BY_GLACCOUNTNUMBER = "asset.glAccountNumber";
	public static final String ORDER_BY_AMORTIZATIONEXPENSEACCOUNT = "asset.amortizationExpenseAccount";
	public static final String ORDER_BY_DEPRECIATEDACCMMONTHS = "asset.depreciatedAccmMonths";

	private String assetNumber = "";
	private String glAccountNumber = "";
	private String assetType = "";
	private String assetType2 = "";
	private String description = "";
	private String depreciationType = "";
	private String serialNumber = "";
	private String location = "";
	private String lastChangeUser = "";
	/**
	 * Starts null, unlike acquisitionDate, which is taken from BB2TimeFactory.getBB2Time() when
	 * the object is built.
	 */
	private Date lastChangeDate;
	private Date adate;
	private String origin = "";
	private Date acquisitionDate = BB2TimeFactory.getBB2Time();
	/**
	 * Read directly by getNetValue and through its getter by getMonthDepreciation. Setting it to
	 * null makes both methods throw NullPointerException.
	 */
	private BigDecimal acquisitionCost = BigDecimal.ZERO;
	private String foreignCurrency = "";
	private BigDecimal foreignCurrencyCost = BigDecimal.ZERO;
	/**
	 * Kept apart from depreciatedAccm. Neither derived calculation in this class reads
	 * depreciatedCost or initialDepreciateCost; both use depreciatedAccm.
	 */
	private BigDecimal depreciatedCost = BigDecimal.ZERO;// 累計折舊(摊销)
	private Date depreciateStartDate = null;
	private Date depreciateEndDate = null;
	private String refDoc1 = "";
	private String refDoc2 = "";
	private int lastChangeTimes;
	/**
	 * The two status defaults are the literal codes IN_USE and UNDEPRECIATE, so code comparing
	 * these strings must match that spelling exactly.
	 */
	private String usingStatus = "IN_USE";
	private String depreciateStatus = "UNDEPRECIATE";
	private String departmentID = "";
	private String purchaseOrderNumber = "";
	private String amortizationExpenseAccount = ""; // 攤提費用科目(摊销)
	private String accumulatedDeprAccount = ""; // 累計折舊科目(摊销)
	/**
	 * The three company-unit fields default to the string "0" rather than to an empty string.
	 */
	private String coUnitOfAccumulatedDeprAcc = "0"; // 累計折舊科目公司別
	private String companyUnitOfAmorExpenseAcc = "0"; // 摊销科目公司別
	private String companyUnitOfGlAcc = "0"; // 資產科目公司別

	private BigDecimal estimateNetSalRate = BigDecimal.ZERO;
	// 预计净残值金额
	private BigDecimal netSalvage = BigDecimal.ZERO;
	/**
	 * Counted in the same unit as depreciatedAccmMonths and as one entry of depreciations, because
	 * getMonthDepreciation subtracts both from it. The default of 0 makes the months left zero for
	 * a new asset.
	 */
	private int usingLife = 0;
	private BigDecimal monthDepreciationRate = BigDecimal.ZERO;
	private BigDecimal annualDepreciationRate = BigDecimal.ZERO;
	/**
	 * Defaults to one, not zero.
	 */
	private BigDecimal quantity = BigDecimal.ONE;
	private BigDecimal initialDepreciateCost = BigDecimal.ZERO;// 期初累計折舊(摊销)

	private Date receiveDate = null;
	private Date datePaid = null; // 確認日
	private String mfgID = "";
	private String modelNO = "";
	private String project = "";
	private String assetStatus = "";
	private String mfgCode = "";
	private String assignTo = "";
	private String comments = "";

	// 本月計提累计折旧
	private BigDecimal depreciatedAccm = BigDecimal.ZERO; // 累计折旧(摊销)
	// 攤銷於多個成本項目Vo
	private Set<AssetAmortizationExpenseAccountVO> amortizationExpenseAccounts = new HashSet<AssetAmortizationExpenseAccountVO>();
	// 本月預計折舊費
	private BigDecimal monthDepreciation = BigDecimal.ZERO;
	// Asset Major Status
	private String status = "";
	// 已折使用月数
	private Set depreciations = new HashSet(); // DEPRECIATION , many
	/**
	 * Months already consumed before any entry in depreciations was recorded. getMonthDepreciation
	 * adds it to the size of depreciations when working out how many months remain.
	 */
	private int depreciatedAccmMonths = 0; // 期初累計折舊折摊销月数

	/**
	 * Remaining depreciable amount spread over the remaining months of the using life.
	 * 
	 * @return
	 */
	public BigDecimal getMonthDepreciation() {
		BigDecimal monthDepreciationAmount = null;
		int usingLife = getUsingLife();
		// Each element of depreciations counts as one consumed month. Only the set's size is read,
		// so the elements' contents do not matter here, and a duplicate element is not counted
		// twice.
		int usedLife = getDepreciations().size();
		int initUsedList = getDepreciatedAccmMonths();
		// Remaining amount is cost minus accumulated depreciation minus net salvage; for example
		// 12000 − 2000 − 1000 = 9000.
		monthDepreciationAmount = getAcquisitionCost().subtract(getDepreciatedAccm()).subtract(getNetSalvage());

		// Months left is usingLife minus recorded months minus initial months; with 60, 10 and 2
		// that gives 48. Exactly zero returns zero instead of dividing by zero, which also covers
		// a new asset whose counts are all zero.
		if (usingLife - usedLife - initUsedList == 0) {
			monthDepreciationAmount = BigDecimal.ZERO;
		} else {
			// Divides to four decimal places, rounding half up: 9000 / 48 = 187.5000. Only zero is
			// special-cased. If the consumed months exceed usingLife, the divisor is negative and
			// so is the result.
			monthDepreciationAmount = monthDepreciationAmount.divide(new BigDecimal(usingLife - usedLife - initUsedList),
					4, BigDecimal.ROUND_HALF_UP);
		}
		return monthDepreciationAmount;
	}

	/**
	 * Stores into monthDepreciation, but getMonthDepreciation does not read that field. It
	 * recomputes from the current cost, totals and month counts on every call.
	 */
	public void setMonthDepreciation(BigDecimal monthDepreciation) {
		this.monthDepreciation = monthDepreciation;
	}

	/**
	 * Reads the fields directly, not through getters, and does not subtract net salvage. With cost
	 * 12000 and accumulated 2000 the result is 10000 even when netSalvage is 1000.
	 */
	public BigDecimal getNetValue() {
		return acquisitionCost.subtract(depreciatedAccm);
	}

	public String getDepreciateStatus() {
		return depreciateStatus;
	}

	public void setDepreciateStatus(String depreciateStatus) {
		this.depreciateStatus = depreciateStatus;
	}

	public String getUsingStatus() {
		return usingStatus;
	}

	public void setUsingStatus(String usingStatus) {
		this.usingStatus = usingStatus;
	}

	public AssetVO() {
	}

	public String getAssetNumber() {
		return this.assetNumber;
	}

	public void setAssetNumber(String assetNumber) {
		this.assetNumber = assetNumber;
	}

	public String getGlAccountNumber() {
		return this.glAccountNumber;
	}

	public void setGlAccountNumber(String glAccountNumber) {
		this.glAccountNumber = glAccountNumber;
	}

	public String getAssetType() {
		return this.assetType;
	}

	public void setAssetType(String type) {
		this.assetType = type;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDepreciationType() {
		return this.depreciationType;
	}

	public void setDepreciationType(String depreciationType) {
		this.depreciationType = depreciationType;
	}

	public String getSerialNumber() {
		return this.serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getLocation() {
		return this.location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getLastChangeUser() {
		return this.lastChangeUser;
	}

	public void setLastChangeUser(String lastChangeUser) {
		this.lastChangeUser = lastChangeUser;
	}

	public Date getLastChangeDate() {
		return this.lastChangeDate;
	}

	public void setLastChangeDate(Date lastChangeDate) {
		this.lastChangeDate = lastChangeDate;
	}

	public Date getAdate() {
		return adate;
	}

	public void setAdate(Date adate) {
		this.adate = adate;
	}

	public String getOrigin() {
		return this.origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public Date getAcquisitionDate() {
		return this.acquisitionDate;
	}

	public void setAcquisitionDate(Date acquisitionDate) {
		this.acquisitionDate = acquisitionDate;
	}

	public BigDecimal getAcquisitionCost() {
		return this.acquisitionCost;
	}

	public void setAcquisitionCost(BigDecimal acquisitionCost) {
		this.acquisitionCost = acquisitionCost;
	}

	public BigDecimal getDepreciatedCost() {
		return this.depreciatedCost;
	}

	public void setDepreciatedCost(BigDecimal depreciatedCost) {
		this.depreciatedCost = depreciatedCost;
	}

	public String getRefDoc1() {
		return this.refDoc1;
	}

	public void setRefDoc1(String refDoc1) {
		this.refDoc1 = refDoc1;
	}

	public String getRefDoc2() {
		return this.refDoc2;
	}

	public void setRefDoc2(String refDoc2) {
		this.refDoc2 = refDoc2;
	}

	public int getLastChangeTimes() {
		return this.lastChangeTimes;
	}

	public void setLastChangeTimes(int lastChangeTimes) {
		this.lastChangeTimes = lastChangeTimes;
	}

	/**
	 * Shows only assetNumber, the same field that equals and hashCode use.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("assetNumber", getAssetNumber()).toString();
	}

	/**
	 * Compares assetNumber only; instanceof rejects null and accepts subclasses. Two assets still
	 * holding the default empty number compare equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof AssetVO))
			return false;
		AssetVO castOther = (AssetVO) other;
		return new EqualsBuilder().append(getAssetNumber(), castOther.getAssetNumber()).isEquals();
	}

	/**
	 * Hashes assetNumber alone so that equal assets always share a hash code.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getAssetNumber()).toHashCode();
	}

	/**
	 * Takes the class name from getClass at run time, so an AssetVO numbered A1 gives
	 * bb.common.AssetVO#A1. A subclass instance with the same number gives its own class name,
	 * although equals would still treat the two as equal.
	 */
	public String uniqueStr() {
		return this.getClass().getName() + '#' + getAssetNumber();
	}

	public int getUsingLife() {
		return usingLife;
	}

	public void setUsingLife(int usingLife) {
		this.usingLife = usingLife;
	}

	public BigDecimal getMonthDepreciationRate() {
		return monthDepreciationRate;
	}

	public void setMonthDepreciationRate(BigDecimal monthDepreciationRate) {
		this.monthDepreciationRate = monthDepreciationRate;
	}

	public BigDecimal getEstimateNetSalRate() {
		return estimateNetSalRate;
	}

	public void setEstimateNetSalRate(BigDecimal estimateNetSalRate) {
		this.estimateNetSalRate = estimateNetSalRate;
	}

	public BigDecimal getAnnualDepreciationRate() {
		return annualDepreciationRate;
	}

	public void setAnnualDepreciationRate(BigDecimal annualDepreciationRate) {
		this.annualDepreciationRate = annualDepreciationRate;
	}

	public String getDepartmentID() {
		return departmentID;
	}

	public void setDepartmentID(String departmentID) {
		this.departmentID = departmentID;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public BigDecimal getForeignCurrencyCost() {
		return foreignCurrencyCost;
	}

	public void setForeignCurrencyCost(BigDecimal foreignCurrencyCost) {
		this.foreignCurrencyCost = foreignCurrencyCost;
	}

	public String getForeignCurrency() {
		return foreignCurrency;
	}

	public void setForeignCurrency(String foreignCurrency) {
		this.foreignCurrency = foreignCurrency;
	}

	public String getPurchaseOrderNumber() {
		return purchaseOrderNumber;
	}

	public void setPurchaseOrderNumber(String purchaseOrderNumber) {
		this.purchaseOrderNumber = purchaseOrderNumber;
	}

	public String getAmortizationExpenseAccount() {
		return amortizationExpenseAccount;
	}

	public void setAmortizationExpenseAccount(String amortizationExpenseAccount) {
		this.amortizationExpenseAccount = amortizationExpenseAccount;
	}

	public Date getDepreciateEndDate() {
		return depreciateEndDate;
	}

	public void setDepreciateEndDate(Date depreciateEndDate) {
		this.depreciateEndDate = depreciateEndDate;
	}

	public Date getDepreciateStartDate() {
		return depreciateStartDate;
	}

	public void setDepreciateStartDate(Date depreciateStartDate) {
		this.depreciateStartDate = depreciateStartDate;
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

	/**
	 * Returns the stored raw Set itself, and getMonthDepreciation relies on its size. Replacing it
	 * with null through the setter makes that method throw NullPointerException.
	 */
	public Set getDepreciations() {
		return this.depreciations;
	}

	public void setDepreciations(Set depreciations) {
		this.depreciations = depreciations;
	}

	/**
	 * Used by both getMonthDepreciation and getNetValue, so changing it shifts the monthly amount
	 * and the net value together.
	 */
	public BigDecimal getDepreciatedAccm() {
		return depreciatedAccm;
	}

	public void setDepreciatedAccm(BigDecimal depreciatedAccm) {
		this.depreciatedAccm = depreciatedAccm;
	}

	public String getCompanyUnitOfAmorExpenseAcc() {
		return companyUnitOfAmorExpenseAcc;
	}

	public void setCompanyUnitOfAmorExpenseAcc(String companyUnitOfAmorExpenseAcc) {
		this.companyUnitOfAmorExpenseAcc = companyUnitOfAmorExpenseAcc;
	}

	public String getCompanyUnitOfGlAcc() {
		return companyUnitOfGlAcc;
	}

	public void setCompanyUnitOfGlAcc(String companyUnitOfGlAcc) {
		this.companyUnitOfGlAcc = companyUnitOfGlAcc;
	}

	public String getAssetStatus() {
		return assetStatus;
	}

	public void setAssetStatus(String assetStatus) {
		this.assetStatus = assetStatus;
	}

	public String getAssignTo() {
		return assignTo;
	}

	public void setAssignTo(String assignTo) {
		this.assignTo = assignTo;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public Date getDatePaid() {
		return datePaid;
	}

	public void setDatePaid(Date datePaid) {
		this.datePaid = datePaid;
	}

	public String getMfgCode() {
		return mfgCode;
	}

	public void setMfgCode(String mfgCode) {
		this.mfgCode = mfgCode;
	}

	public String getMfgID() {
		return mfgID;
	}

	public void setMfgID(String mfgID) {
		this.mfgID = mfgID;
	}

	public String getModelNO() {
		return modelNO;
	}

	public void setModelNO(String modelNO) {
		this.modelNO = modelNO;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public Date getReceiveDate() {
		return receiveDate;
	}

	public void setReceiveDate(Date receiveDate) {
		this.receiveDate = receiveDate;
	}

	public String getAccumulatedDeprAccount() {
		return accumulatedDeprAccount;
	}

	public void setAccumulatedDeprAccount(String accumulatedDeprAccount) {
		this.accumulatedDeprAccount = accumulatedDeprAccount;
	}

	public String getCoUnitOfAccumulatedDeprAcc() {
		return coUnitOfAccumulatedDeprAcc;
	}

	public void setCoUnitOfAccumulatedDeprAcc(String coUnitOfAccumulatedDeprAcc) {
		this.coUnitOfAccumulatedDeprAcc = coUnitOfAccumulatedDeprAcc;
	}

	public String getAssetType2() {
		return assetType2;
	}

	public void setAssetType2(String assetType2) {
		this.assetType2 = assetType2;
	}

	/**
	 * Returns the stored set itself, so adding to or removing from the result changes this asset's
	 * set.
	 */
	public Set<AssetAmortizationExpenseAccountVO> getAmortizationExpenseAccounts() {
		return amortizationExpenseAccounts;
	}

	public void setAmortizationExpenseAccounts(Set<AssetAmortizationExpenseAccountVO> amortizationExpenseAccounts) {
		this.amortizationExpenseAccounts = amortizationExpenseAccounts;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getDepreciatedAccmMonths() {
		return depreciatedAccmMonths;
	}

	public void setDepreciatedAccmMonths(int depreciatedAccmMonths) {
		this.depreciatedAccmMonths = depreciatedAccmMonths;
	}

}
