/*
 * Holds the accounting options: a GL style String, local settings, a group of on/off flags and six
 * Strings named ...ApprovedBy. Each field has a plain getter and setter, and booleans use the is
 * prefix. No accessor validates or links values.
 */
package bb.common;

import java.io.Serializable;

public class AccountingConfigurationVO extends VO implements Serializable {

    private String glStyle;
    /**
     * Primitive booleans start false on a new instance, so every flag is off until its setter
     * runs.
     */
    private boolean useJournalAccount;
    private boolean useApprovalGl;
    private boolean usePostGl;
    /**
     * Free text; the class does not parse or check its content.
     */
    private String localSettings;
    /**
     * The ApprovedBy fields are independent Strings that accept null or any text; nothing here
     * ties them to the flags.
     */
    private String apOrdmApprovedBy;
    private String arOrcmApprovedBy;
    private String assetApprovedBy;
    private String ncrScrapApprovedBy;
    private String recWoApprovedBy;
    private String stdCostApprovedBy;
    /**
     * Kept apart from useApprovalGl. The two flags can hold any combination, as no setter checks
     * the other.
     */
    private boolean useAutoApprovalGl;
    private boolean useCloseEntry;
    private boolean useCarryOverPL;
    private boolean useTaxReport;

    public String getGlStyle() {
        return glStyle;
    }

    public void setGlStyle(String glStyle) {
        this.glStyle = glStyle;
    }

    /**
     * Uses the is prefix, which bean introspection maps to the property useJournalAccount.
     */
    public boolean isUseJournalAccount() {
        return useJournalAccount;
    }

    public void setUseJournalAccount(boolean useJournalAccount) {
        this.useJournalAccount = useJournalAccount;
    }

    public boolean isUseApprovalGl() {
        return useApprovalGl;
    }

    public void setUseApprovalGl(boolean useApprovalGl) {
        this.useApprovalGl = useApprovalGl;
    }

    public boolean isUsePostGl() {
        return usePostGl;
    }

    public void setUsePostGl(boolean usePostGl) {
        this.usePostGl = usePostGl;
    }

    public String getLocalSettings() {
        return localSettings;
    }

    public void setLocalSettings(String localSettings) {
        this.localSettings = localSettings;
    }

    public String getApOrdmApprovedBy() {
        return apOrdmApprovedBy;
    }

    public void setApOrdmApprovedBy(String apOrdmApprovedBy) {
        this.apOrdmApprovedBy = apOrdmApprovedBy;
    }

    public String getArOrcmApprovedBy() {
        return arOrcmApprovedBy;
    }

    public void setArOrcmApprovedBy(String arOrcmApprovedBy) {
        this.arOrcmApprovedBy = arOrcmApprovedBy;
    }

    public String getAssetApprovedBy() {
        return assetApprovedBy;
    }

    public void setAssetApprovedBy(String assetApprovedBy) {
        this.assetApprovedBy = assetApprovedBy;
    }

    public String getNcrScrapApprovedBy() {
        return ncrScrapApprovedBy;
    }

    public void setNcrScrapApprovedBy(String ncrScrapApprovedBy) {
        this.ncrScrapApprovedBy = ncrScrapApprovedBy;
    }

    public String getRecWoApprovedBy() {
        return recWoApprovedBy;
    }

    public void setRecWoApprovedBy(String recWoApprovedBy) {
        this.recWoApprovedBy = recWoApprovedBy;
    }

    public String getStdCostApprovedBy() {
        return stdCostApprovedBy;
    }

    public void setStdCostApprovedBy(String stdCostApprovedBy) {
        this.stdCostApprovedBy = stdCostApprovedBy;
    }

    public boolean isUseAutoApprovalGl() {
        return useAutoApprovalGl;
    }

    public void setUseAutoApprovalGl(boolean useAutoApprovalGl) {
        this.useAutoApprovalGl = useAutoApprovalGl;
    }

    public boolean isUseCloseEntry() {
        return useCloseEntry;
    }

    public void setUseCloseEntry(boolean useCloseEntry) {
        this.useCloseEntry = useCloseEntry;
    }

    /**
     * The property name derived from this getter is useCarryOverPL, keeping the uppercase PL.
     */
    public boolean isUseCarryOverPL() {
        return useCarryOverPL;
    }

    public void setUseCarryOverPL(boolean useCarryOverPL) {
        this.useCarryOverPL = useCarryOverPL;
    }

    public boolean isUseTaxReport() {
        return useTaxReport;
    }

    /**
     * Stores the flag directly, with no side effect on the other options.
     */
    public void setUseTaxReport(boolean useTaxReport) {
        this.useTaxReport = useTaxReport;
    }
}
