/*
 * Carries one company's settings as a serializable bean. These are on/off flags, lengths and
 * prefixes for part numbers and change documents, address IDs, password policy, language and time
 * zone choices, and license and logo bytes. Each getter returns its field as stored and each
 * setter replaces it, with no checks or derived values, so readers see exactly what a caller last
 * set. Only some fields have setters; the others are exposed through getters alone. The id field
 * sits behind two accessor pairs, getId/setId and getCompanyId/setCompanyId, so a write through
 * either shows up in both.
 */
package bb.common;

import java.io.Serializable;

/**
 * None of the fields is transient, so a serialized copy carries every setting, including the full
 * license and logo arrays.
 */
public class CompanyVO extends VO implements Serializable {

    /**
     * Until a value is stored, each boolean flag reads false, each int 0, and each String and
     * array null; partNumberGenerateType is the one exception, since it starts blank.
     */
    private boolean showOrgAndLevelForPart;
    private boolean showEngGroupUser;
    private boolean warningWhenTwoPartInOneLocation;
    private boolean nonEnglishAllowed;
    // blank until the company chooses one (the add-part form then asks for it first)
    private String partNumberGenerateType = "";
    /**
     * The sequence and category lengths are plain ints, and nothing in this class checks their
     * range or that they fit together.
     */
    private int partNumberSeqLength;
    private int partBigCatagoryLength;
    private int partSmallCatagoryLength;
    private String pa;
    private String partSplitChar;
    private String partUnit;
    private String engineeringChangeRequestPrefix;
    private boolean useEcStartWithYear;
    private String engineeringChangePrefix;
    private boolean receiveNeedIr;
    private boolean ncCodeOnlyOneLetterOrTwoNumber;
    private String includeSoTax;
    /**
     * Kept as a primitive byte, so it can only hold -128 to 127; getDaysOverdue widens it to a
     * Byte.
     */
    private byte daysOverdue;
    private boolean separateCV;
    private String currency;
    private String companyName;
    private String id;
    private String toolUnit;
    private int wiSeqLength;
    private boolean passwordEncrypt;
    private int passwordLifetime;
    private int passwordMinLength;
    private String initStep;
    private String workTimePeriod;
    private String shippingWeightUnit;
    private String billToId;
    private String shipToId;
    private String returnAddressId;
    /**
     * showTimeZone and timeZone are set separately, so a stored zone is kept whether or not the
     * flag is on.
     */
    private boolean showTimeZone;
    private String systemLanguage;
    private String timeZone;
    /**
     * Held by reference: setLicense stores the caller's array and getLicense returns that same
     * array, so changing its bytes afterwards changes this object's license too.
     */
    private byte[] license;
    private int partNumberMinLength;
    private int partNumberMaxLength;
    private boolean valuationStorage;
    private boolean useIncludeTaxCostforPO;
    private boolean usePriceWithTaxDefault;
    private boolean needPassforIssuingWO;
    private String reportBugEmail;
    private boolean makeGLWhenReceivingWO;
    private boolean needPickerforIssuingWO;
    private boolean useBranchWarehouse;
    private boolean recoil;
    private boolean refNAPO;
    private String defaultWOVendorID;
    private boolean useBomApproval;
    private boolean useOrderChangeApproval;
    private String dmPrefix;
    private boolean empMultiJobAllowed;
    private boolean initBranchWarehouse;
    private byte[] logo;

    public boolean isShowOrgAndLevelForPart() {
        return showOrgAndLevelForPart;
    }

    public boolean isShowEngGroupUser() {
        return showEngGroupUser;
    }

    public boolean isWarningWhenTwoPartInOneLocation() {
        return warningWhenTwoPartInOneLocation;
    }

    public boolean isNonEnglishAllowed() {
        return nonEnglishAllowed;
    }

    public String getPartNumberGenerateType() {
        return partNumberGenerateType;
    }

    /**
     * Accepts any value, including null, which then replaces the blank value the field starts
     * with.
     */
    public void setPartNumberGenerateType(String partNumberGenerateType) {
        this.partNumberGenerateType = partNumberGenerateType;
    }

    public int getPartNumberSeqLength() {
        return partNumberSeqLength;
    }

    public int getPartBigCatagoryLength() {
        return partBigCatagoryLength;
    }

    public int getPartSmallCatagoryLength() {
        return partSmallCatagoryLength;
    }

    public String getPa() {
        return pa;
    }

    public String getPartSplitChar() {
        return partSplitChar;
    }

    public String getPartUnit() {
        return partUnit;
    }

    public String getEngineeringChangeRequestPrefix() {
        return engineeringChangeRequestPrefix;
    }

    public boolean isUseEcStartWithYear() {
        return useEcStartWithYear;
    }

    public String getEngineeringChangePrefix() {
        return engineeringChangePrefix;
    }

    public boolean isReceiveNeedIr() {
        return receiveNeedIr;
    }

    public boolean isNcCodeOnlyOneLetterOrTwoNumber() {
        return ncCodeOnlyOneLetterOrTwoNumber;
    }

    public String getIncludeSoTax() {
        return includeSoTax;
    }

    /**
     * Autoboxes the primitive byte, so the result is never null; a company whose days were never
     * stored reads Byte 0.
     */
    public Byte getDaysOverdue() {
        return daysOverdue;
    }

    public boolean isSeparateCV() {
        return separateCV;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    // the company's ID is the ID of its address, the same as getId
    public String getCompanyId() {
        return id;
    }

    /**
     * Writes the same field as setId, so the last call of either wins; for example, setId("A")
     * then setCompanyId("B") leaves getId returning "B".
     */
    public void setCompanyId(String companyId) {
        this.id = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToolUnit() {
        return toolUnit;
    }

    public int getWiSeqLength() {
        return wiSeqLength;
    }

    public boolean getPasswordEncrypt() {
        return passwordEncrypt;
    }

    public void setPasswordEncrypt(boolean passwordEncrypt) {
        this.passwordEncrypt = passwordEncrypt;
    }

    /**
     * Stored as given: neither this setter nor setPasswordMinLength checks for a positive value,
     * so 0 or a negative number passes straight through to readers.
     */
    public int getPasswordLifetime() {
        return passwordLifetime;
    }

    public void setPasswordLifetime(int passwordLifetime) {
        this.passwordLifetime = passwordLifetime;
    }

    public int getPasswordMinLength() {
        return passwordMinLength;
    }

    public void setPasswordMinLength(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    public String getInitStep() {
        return initStep;
    }

    public void setInitStep(String initStep) {
        this.initStep = initStep;
    }

    public String getWorkTimePeriod() {
        return workTimePeriod;
    }

    public void setWorkTimePeriod(String workTimePeriod) {
        this.workTimePeriod = workTimePeriod;
    }

    public String getShippingWeightUnit() {
        return shippingWeightUnit;
    }

    public void setShippingWeightUnit(String shippingWeightUnit) {
        this.shippingWeightUnit = shippingWeightUnit;
    }

    public String getBillToId() {
        return billToId;
    }

    public void setBillToId(String billToId) {
        this.billToId = billToId;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

    public String getReturnAddressId() {
        return returnAddressId;
    }

    public void setReturnAddressId(String returnAddressId) {
        this.returnAddressId = returnAddressId;
    }

    public boolean isShowTimeZone() {
        return showTimeZone;
    }

    public void setShowTimeZone(boolean showTimeZone) {
        this.showTimeZone = showTimeZone;
    }

    public String getSystemLanguage() {
        return systemLanguage;
    }

    public void setSystemLanguage(String systemLanguage) {
        this.systemLanguage = systemLanguage;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public byte[] getLicense() {
        return license;
    }

    public void setLicense(byte[] license) {
        this.license = license;
    }

    public int getPartNumberMinLength() {
        return partNumberMinLength;
    }

    /**
     * The minimum and maximum part-number lengths are set independently, and neither setter
     * compares them with the other, so the pair holds exactly what was last set; for example, min
     * 12 and max 8 both stay as given.
     */
    public void setPartNumberMinLength(int partNumberMinLength) {
        this.partNumberMinLength = partNumberMinLength;
    }

    public int getPartNumberMaxLength() {
        return partNumberMaxLength;
    }

    public void setPartNumberMaxLength(int partNumberMaxLength) {
        this.partNumberMaxLength = partNumberMaxLength;
    }

    public boolean isValuationStorage() {
        return valuationStorage;
    }

    public boolean isUseIncludeTaxCostforPO() {
        return useIncludeTaxCostforPO;
    }

    public boolean isUsePriceWithTaxDefault() {
        return usePriceWithTaxDefault;
    }

    public boolean isNeedPassforIssuingWO() {
        return needPassforIssuingWO;
    }

    public String getReportBugEmail() {
        return reportBugEmail;
    }

    public boolean isMakeGLWhenReceivingWO() {
        return makeGLWhenReceivingWO;
    }

    public boolean isNeedPickerforIssuingWO() {
        return needPickerforIssuingWO;
    }

    public boolean isUseBranchWarehouse() {
        return useBranchWarehouse;
    }

    public boolean isRecoil() {
        return recoil;
    }

    public boolean isRefNAPO() {
        return refNAPO;
    }

    public String getDefaultWOVendorID() {
        return defaultWOVendorID;
    }

    public boolean isUseBomApproval() {
        return useBomApproval;
    }

    public boolean isUseOrderChangeApproval() {
        return useOrderChangeApproval;
    }

    public String getDmPrefix() {
        return dmPrefix;
    }

    public boolean isEmpMultiJobAllowed() {
        return empMultiJobAllowed;
    }

    public boolean isInitBranchWarehouse() {
        return initBranchWarehouse;
    }

    /**
     * Returns the stored array itself, so a caller that edits its bytes edits this object's logo.
     */
    public byte[] getLogo() {
        return logo;
    }
}
