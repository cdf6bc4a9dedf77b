/*
 * Describes one account of the chart of accounts: its number, type and sub-type, debit or credit
 * side, level, parent account number, category id, currency flags and an active flag. Descriptions
 * in other languages sit in a set of MultiLanguageAccountsChartVO beside the plain description.
 * The parent account is named by the upLevelAccount string and the category by a Long id, not by
 * object references. Values are stored as given; no setter checks or derives anything.
 */
package bb.common;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class AccountsChartVO extends VO implements Serializable {

    /**
     * Starts as an empty HashSet, so callers can add to it without a null check;
     * setMultiLanuageDescription replaces the whole set, and passing null leaves it null.
     * Membership depends on the element type's equals and hashCode.
     */
    private Set<MultiLanguageAccountsChartVO> multiLanuageDescription = new HashSet<MultiLanguageAccountsChartVO>();
    private String description;
    private String accountType;
    private String accountNumber;
    private String debitOrCredit;
    private String deductable;
    /**
     * Held as a String, not a number, so any comparison of levels is textual unless the caller
     * converts it.
     */
    private String level;
    private String upLevelAccount;
    /**
     * Both currency flags are primitive booleans and default to false.
     */
    private boolean foreignCurrencyAcc;
    private boolean auditForeignCurrency;
    private String accountSubType;
    private Long categoryId;
    /**
     * Defaults to true, so a newly built account counts as active until setActive(false).
     */
    private boolean active = true;
    private Date adate;
    /**
     * Primitive int, so it reads 0 until assigned.
     */
    private int items;

    /**
     * Returns the live set rather than a copy, so a caller's additions or removals change this
     * account.
     */
    public Set<MultiLanguageAccountsChartVO> getMultiLanuageDescription() {
        return multiLanuageDescription;
    }

    public void setMultiLanuageDescription(Set<MultiLanguageAccountsChartVO> multiLanuageDescription) {
        this.multiLanuageDescription = multiLanuageDescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getDebitOrCredit() {
        return debitOrCredit;
    }

    public void setDebitOrCredit(String debitOrCredit) {
        this.debitOrCredit = debitOrCredit;
    }

    public String getDeductable() {
        return deductable;
    }

    public void setDeductable(String deductable) {
        this.deductable = deductable;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getUpLevelAccount() {
        return upLevelAccount;
    }

    public void setUpLevelAccount(String upLevelAccount) {
        this.upLevelAccount = upLevelAccount;
    }

    public boolean isForeignCurrencyAcc() {
        return foreignCurrencyAcc;
    }

    public void setForeignCurrencyAcc(boolean foreignCurrencyAcc) {
        this.foreignCurrencyAcc = foreignCurrencyAcc;
    }

    public boolean isAuditForeignCurrency() {
        return auditForeignCurrency;
    }

    public void setAuditForeignCurrency(boolean auditForeignCurrency) {
        this.auditForeignCurrency = auditForeignCurrency;
    }

    public String getAccountSubType() {
        return accountSubType;
    }

    public void setAccountSubType(String accountSubType) {
        this.accountSubType = accountSubType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAdate(Date adate) {
        this.adate = adate;
    }

    public int getItems() {
        return items;
    }
}
