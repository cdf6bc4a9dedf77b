/*
 * Read-only balance-sheet result: current and long-term asset lines, liability lines, a raw Set of
 * shareholder entries and equity totals. Each amount is a stored BigDecimal returned by its
 * getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Set;

public class AccountingBalanceSheetResult implements Serializable {

    private BigDecimal cash;
    private BigDecimal tradeAccount;
    private BigDecimal inventory;
    private BigDecimal otherCurrentAssets;
    /**
     * Totals such as totalCurrentAssets, totalAssets and totalLiabilities are stored values, not
     * sums computed from the lines above. They match those lines only if whoever filled them kept
     * that rule.
     */
    private BigDecimal totalCurrentAssets;
    private BigDecimal longTermAssets;
    private BigDecimal propertyEquipments;
    private BigDecimal totalAssets;
    private BigDecimal accountsPayable;
    private BigDecimal totalCurrentLiabilities;
    private BigDecimal totalLiabilities;
    /**
     * Raw Set with no declared element type; the getter returns the stored set itself.
     */
    private Set shareholders;
    private BigDecimal retainedEarnings;
    private BigDecimal totalShareholdersEquity;
    /**
     * The getter name uses the same spelling as the field, so bean-based access must refer to
     * totalLiabilityesEquity.
     */
    private BigDecimal totalLiabilityesEquity;

    public BigDecimal getCash() {
        return cash;
    }

    public BigDecimal getTradeAccount() {
        return tradeAccount;
    }

    public BigDecimal getInventory() {
        return inventory;
    }

    public BigDecimal getOtherCurrentAssets() {
        return otherCurrentAssets;
    }

    public BigDecimal getTotalCurrentAssets() {
        return totalCurrentAssets;
    }

    public BigDecimal getLongTermAssets() {
        return longTermAssets;
    }

    public BigDecimal getPropertyEquipments() {
        return propertyEquipments;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public BigDecimal getAccountsPayable() {
        return accountsPayable;
    }

    public BigDecimal getTotalCurrentLiabilities() {
        return totalCurrentLiabilities;
    }

    public BigDecimal getTotalLiabilities() {
        return totalLiabilities;
    }

    public Set getShareholders() {
        return shareholders;
    }

    public BigDecimal getRetainedEarnings() {
        return retainedEarnings;
    }

    public BigDecimal getTotalShareholdersEquity() {
        return totalShareholdersEquity;
    }

    public BigDecimal getTotalLiabilityesEquity() {
        return totalLiabilityesEquity;
    }
}
