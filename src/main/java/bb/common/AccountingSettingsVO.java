/*
 * Holds the accounting settings as one mutable bean. Most fields are Strings, many named as
 * accounts for postings such as VAT, freight, discounts and variances, plus a few flags, numbers
 * and a start date. Every field has a plain getter and setter that store or return the value
 * without checking it, so any rule about which settings must be filled is enforced outside this
 * class.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AccountingSettingsVO extends VO implements Serializable {

    /**
     * Free text with no check that limits it to a set of valuation methods, so any String, or
     * null, is stored.
     */
    private String inventoryValuation;
    private String gaScrap;
    private String poDebitAccount;
    private String gaProfitForCurrentYear;
    /**
     * The variance settings, including materialValuationStorageVarianceAccount and
     * directMaterialUsageVarianceAccount, are each independent Strings.
     */
    private String directMaterialPriceVarianceAccount;
    private String materialValuationStorageVarianceAccount;
    private String soCreditAccount;
    /**
     * apBatch is a String like the account fields; any text is stored.
     */
    private String apBatch;
    private String arWireFeeAccount;
    /**
     * Byte wrapper, so it may be null. Code that unboxes it to byte must check first, and its
     * range is -128 to 127.
     */
    private Byte checkPrintAdjust;
    private String gaChecking;
    private String gaCheckNo;
    private String gaAp;
    /**
     * currentRetainedEarning and gaProfitForCurrentYear are separate Strings; this class does not
     * require them to differ.
     */
    private String currentRetainedEarning;
    private String woDebitAccount;
    /**
     * gaWip is stored alongside startWipDate, with no code here relating the two.
     */
    private String gaWip;
    /**
     * poVAT and soVAT keep uppercase VAT, so their bean property names are poVAT and soVAT.
     */
    private String poVAT;
    private String purchaseOrderPrepay;
    private String gaInboundFreight;
    private String mpoDebitAccount;
    private String soVAT;
    private String salesOrderPrepay;
    private String gaOutboundFreight;
    private String gaCogs;
    private String gaCogsContra;
    private String gaWoic;
    private String assetDeprCreditAccount;
    private String gaEmployeeLabor;
    /**
     * laborCost and machineCost are primitive booleans and start false on a new instance.
     */
    private boolean laborCost;
    private String gaBusinessIncome;
    private String gaAr;
    private String vendorPaymentVarianceAccount;
    private String directMaterialUsageVarianceAccount;
    private String gaExchangeGainsAndLoss;
    private String gaDep;
    /**
     * Unlike the other ga fields, this is a BigDecimal, not a String. Compare it with compareTo,
     * since equals also checks scale and treats 0 and 0.00 as different.
     */
    private BigDecimal gaZero;
    private String valuationStorageAccount;
    /**
     * unbilledAccount and unbilledIncomeAccount are separate fields, each with its own setter.
     */
    private String unbilledAccount;
    /**
     * The setter keeps the caller's Date object, not a copy, so changing that Date later also
     * changes this setting.
     */
    private Date startWipDate;
    private String unbilledIncomeAccount;
    private String gaPurchaseDiscount;
    private boolean machineCost;
    private String financingExpensesAccount;
    /**
     * Integer wrapper that may be null; unboxing a null to int throws NullPointerException.
     */
    private Integer glNdaysOk;
    private String arDiscountAccount;
    /**
     * Primitive flag, false on a new instance.
     */
    private boolean useZipCode;
    /**
     * arDiscountMethod and apDiscountMethod are free-text Strings paired with arDiscountAccount
     * and apDiscountAccount. Each of the four is set on its own, so a method can be present
     * without its account.
     */
    private String arDiscountMethod;
    private String apDiscountAccount;
    private String apDiscountMethod;

    public String getInventoryValuation() {
        return inventoryValuation;
    }

    /**
     * Stores the argument as given; empty and null values are accepted alike.
     */
    public void setInventoryValuation(String inventoryValuation) {
        this.inventoryValuation = inventoryValuation;
    }

    /**
     * Returns the stored value, which is null on a new instance until setGaScrap runs.
     */
    public String getGaScrap() {
        return gaScrap;
    }

    public void setGaScrap(String gaScrap) {
        this.gaScrap = gaScrap;
    }

    public String getPoDebitAccount() {
        return poDebitAccount;
    }

    public void setPoDebitAccount(String poDebitAccount) {
        this.poDebitAccount = poDebitAccount;
    }

    public String getGaProfitForCurrentYear() {
        return gaProfitForCurrentYear;
    }

    public void setGaProfitForCurrentYear(String gaProfitForCurrentYear) {
        this.gaProfitForCurrentYear = gaProfitForCurrentYear;
    }

    public String getDirectMaterialPriceVarianceAccount() {
        return directMaterialPriceVarianceAccount;
    }

    public void setDirectMaterialPriceVarianceAccount(String directMaterialPriceVarianceAccount) {
        this.directMaterialPriceVarianceAccount = directMaterialPriceVarianceAccount;
    }

    public String getMaterialValuationStorageVarianceAccount() {
        return materialValuationStorageVarianceAccount;
    }

    public void setMaterialValuationStorageVarianceAccount(String materialValuationStorageVarianceAccount) {
        this.materialValuationStorageVarianceAccount = materialValuationStorageVarianceAccount;
    }

    public String getSoCreditAccount() {
        return soCreditAccount;
    }

    public void setSoCreditAccount(String soCreditAccount) {
        this.soCreditAccount = soCreditAccount;
    }

    public String getApBatch() {
        return apBatch;
    }

    public void setApBatch(String apBatch) {
        this.apBatch = apBatch;
    }

    public String getArWireFeeAccount() {
        return arWireFeeAccount;
    }

    public void setArWireFeeAccount(String arWireFeeAccount) {
        this.arWireFeeAccount = arWireFeeAccount;
    }

    /**
     * Returns the wrapper itself; callers reading it as a number must handle null.
     */
    public Byte getCheckPrintAdjust() {
        return checkPrintAdjust;
    }

    /**
     * Accepts null, which clears the value; a primitive byte argument is autoboxed.
     */
    public void setCheckPrintAdjust(Byte checkPrintAdjust) {
        this.checkPrintAdjust = checkPrintAdjust;
    }

    public String getGaChecking() {
        return gaChecking;
    }

    public void setGaChecking(String gaChecking) {
        this.gaChecking = gaChecking;
    }

    public String getGaCheckNo() {
        return gaCheckNo;
    }

    /**
     * gaCheckNo is a String, so numeric order is not kept: '100' sorts before '99'.
     */
    public void setGaCheckNo(String gaCheckNo) {
        this.gaCheckNo = gaCheckNo;
    }

    public String getGaAp() {
        return gaAp;
    }

    public void setGaAp(String gaAp) {
        this.gaAp = gaAp;
    }

    public String getCurrentRetainedEarning() {
        return currentRetainedEarning;
    }

    public void setCurrentRetainedEarning(String currentRetainedEarning) {
        this.currentRetainedEarning = currentRetainedEarning;
    }

    public String getWoDebitAccount() {
        return woDebitAccount;
    }

    public void setWoDebitAccount(String woDebitAccount) {
        this.woDebitAccount = woDebitAccount;
    }

    public String getGaWip() {
        return gaWip;
    }

    public void setGaWip(String gaWip) {
        this.gaWip = gaWip;
    }

    public String getPoVAT() {
        return poVAT;
    }

    public void setPoVAT(String poVAT) {
        this.poVAT = poVAT;
    }

    public String getPurchaseOrderPrepay() {
        return purchaseOrderPrepay;
    }

    public void setPurchaseOrderPrepay(String purchaseOrderPrepay) {
        this.purchaseOrderPrepay = purchaseOrderPrepay;
    }

    public String getGaInboundFreight() {
        return gaInboundFreight;
    }

    public void setGaInboundFreight(String gaInboundFreight) {
        this.gaInboundFreight = gaInboundFreight;
    }

    public String getMpoDebitAccount() {
        return mpoDebitAccount;
    }

    public void setMpoDebitAccount(String mpoDebitAccount) {
        this.mpoDebitAccount = mpoDebitAccount;
    }

    public String getSoVAT() {
        return soVAT;
    }

    /**
     * soVAT and poVAT are separate settings; setting one leaves the other unchanged.
     */
    public void setSoVAT(String soVAT) {
        this.soVAT = soVAT;
    }

    public String getSalesOrderPrepay() {
        return salesOrderPrepay;
    }

    /**
     * salesOrderPrepay and purchaseOrderPrepay are independent Strings with no link enforced here.
     */
    public void setSalesOrderPrepay(String salesOrderPrepay) {
        this.salesOrderPrepay = salesOrderPrepay;
    }

    public String getGaOutboundFreight() {
        return gaOutboundFreight;
    }

    public void setGaOutboundFreight(String gaOutboundFreight) {
        this.gaOutboundFreight = gaOutboundFreight;
    }

    public String getGaCogs() {
        return gaCogs;
    }

    public void setGaCogs(String gaCogs) {
        this.gaCogs = gaCogs;
    }

    public String getGaCogsContra() {
        return gaCogsContra;
    }

    public void setGaCogsContra(String gaCogsContra) {
        this.gaCogsContra = gaCogsContra;
    }

    public String getGaWoic() {
        return gaWoic;
    }

    public void setGaWoic(String gaWoic) {
        this.gaWoic = gaWoic;
    }

    public String getAssetDeprCreditAccount() {
        return assetDeprCreditAccount;
    }

    public void setAssetDeprCreditAccount(String assetDeprCreditAccount) {
        this.assetDeprCreditAccount = assetDeprCreditAccount;
    }

    public String getGaEmployeeLabor() {
        return gaEmployeeLabor;
    }

    public void setGaEmployeeLabor(String gaEmployeeLabor) {
        this.gaEmployeeLabor = gaEmployeeLabor;
    }

    public boolean isLaborCost() {
        return laborCost;
    }

    public void setLaborCost(boolean laborCost) {
        this.laborCost = laborCost;
    }

    public String getGaBusinessIncome() {
        return gaBusinessIncome;
    }

    public void setGaBusinessIncome(String gaBusinessIncome) {
        this.gaBusinessIncome = gaBusinessIncome;
    }

    public String getGaAr() {
        return gaAr;
    }

    public void setGaAr(String gaAr) {
        this.gaAr = gaAr;
    }

    public String getVendorPaymentVarianceAccount() {
        return vendorPaymentVarianceAccount;
    }

    public void setVendorPaymentVarianceAccount(String vendorPaymentVarianceAccount) {
        this.vendorPaymentVarianceAccount = vendorPaymentVarianceAccount;
    }

    public String getDirectMaterialUsageVarianceAccount() {
        return directMaterialUsageVarianceAccount;
    }

    public void setDirectMaterialUsageVarianceAccount(String directMaterialUsageVarianceAccount) {
        this.directMaterialUsageVarianceAccount = directMaterialUsageVarianceAccount;
    }

    public String getGaExchangeGainsAndLoss() {
        return gaExchangeGainsAndLoss;
    }

    public void setGaExchangeGainsAndLoss(String gaExchangeGainsAndLoss) {
        this.gaExchangeGainsAndLoss = gaExchangeGainsAndLoss;
    }

    public String getGaDep() {
        return gaDep;
    }

    public void setGaDep(String gaDep) {
        this.gaDep = gaDep;
    }

    public BigDecimal getGaZero() {
        return gaZero;
    }

    /**
     * BigDecimal instances are immutable, so holding the caller's reference cannot let later
     * changes leak in.
     */
    public void setGaZero(BigDecimal gaZero) {
        this.gaZero = gaZero;
    }

    public String getValuationStorageAccount() {
        return valuationStorageAccount;
    }

    public void setValuationStorageAccount(String valuationStorageAccount) {
        this.valuationStorageAccount = valuationStorageAccount;
    }

    public String getUnbilledAccount() {
        return unbilledAccount;
    }

    public void setUnbilledAccount(String unbilledAccount) {
        this.unbilledAccount = unbilledAccount;
    }

    /**
     * Returns the stored Date itself; mutating it through this getter alters the setting.
     */
    public Date getStartWipDate() {
        return startWipDate;
    }

    public void setStartWipDate(Date startWipDate) {
        this.startWipDate = startWipDate;
    }

    public String getUnbilledIncomeAccount() {
        return unbilledIncomeAccount;
    }

    public void setUnbilledIncomeAccount(String unbilledIncomeAccount) {
        this.unbilledIncomeAccount = unbilledIncomeAccount;
    }

    public String getGaPurchaseDiscount() {
        return gaPurchaseDiscount;
    }

    public void setGaPurchaseDiscount(String gaPurchaseDiscount) {
        this.gaPurchaseDiscount = gaPurchaseDiscount;
    }

    /**
     * Uses the is prefix, so bean introspection sees a machineCost property.
     */
    public boolean isMachineCost() {
        return machineCost;
    }

    public void setMachineCost(boolean machineCost) {
        this.machineCost = machineCost;
    }

    public String getFinancingExpensesAccount() {
        return financingExpensesAccount;
    }

    public void setFinancingExpensesAccount(String financingExpensesAccount) {
        this.financingExpensesAccount = financingExpensesAccount;
    }

    public Integer getGlNdaysOk() {
        return glNdaysOk;
    }

    /**
     * Passing null stores null; there is no default day count here.
     */
    public void setGlNdaysOk(Integer glNdaysOk) {
        this.glNdaysOk = glNdaysOk;
    }

    public String getArDiscountAccount() {
        return arDiscountAccount;
    }

    public void setArDiscountAccount(String arDiscountAccount) {
        this.arDiscountAccount = arDiscountAccount;
    }

    public boolean isUseZipCode() {
        return useZipCode;
    }

    /**
     * Primitive setter, so the flag holds only true or false, never null.
     */
    public void setUseZipCode(boolean useZipCode) {
        this.useZipCode = useZipCode;
    }

    public String getArDiscountMethod() {
        return arDiscountMethod;
    }

    public void setArDiscountMethod(String arDiscountMethod) {
        this.arDiscountMethod = arDiscountMethod;
    }

    public String getApDiscountAccount() {
        return apDiscountAccount;
    }

    public void setApDiscountAccount(String apDiscountAccount) {
        this.apDiscountAccount = apDiscountAccount;
    }

    public String getApDiscountMethod() {
        return apDiscountMethod;
    }

    /**
     * Like every setter here, it writes a single field and returns, with no cross-field check.
     */
    public void setApDiscountMethod(String apDiscountMethod) {
        this.apDiscountMethod = apDiscountMethod;
    }
}
