/*
 * Assembles a balance sheet for one monthYear string: ten totals, each a
 * BalanceSheetSideBySideItemResult, and six raw Lists of entries by section, all read through
 * getters.
 */
package bb.common;

import java.io.Serializable;
import java.util.List;

public class BalanceSheetSideBySideResult implements Serializable {

    /**
     * Kept as text rather than a Date, so getMonthYear returns it exactly as stored.
     */
    private String monthYear;
    /**
     * The totals are item objects, not bare numbers, so each carries its own account number,
     * description, balance and percentage besides the sum.
     */
    private BalanceSheetSideBySideItemResult totalCurrentAssets;
    private BalanceSheetSideBySideItemResult totalFixedAssets;
    private BalanceSheetSideBySideItemResult totalOtherAssets;
    private BalanceSheetSideBySideItemResult totalAssets;
    private BalanceSheetSideBySideItemResult totalCurrentLiability;
    private BalanceSheetSideBySideItemResult totalOtherLiability;
    private BalanceSheetSideBySideItemResult totalLiability;
    /**
     * Property tools such as BB2Util.getObjectBeanValue reach this total by the name
     * totalReturainedEarnings, taken from the getter, so a rename changes that name.
     */
    private BalanceSheetSideBySideItemResult totalReturainedEarnings;
    private BalanceSheetSideBySideItemResult totalOwnersEquity;
    private BalanceSheetSideBySideItemResult totalLiabilityEquity;
    /**
     * The six section lists are raw List types, so their elements come back as Object and must be
     * cast by the reader.
     */
    private List currentAssets;
    private List fixedAssets;
    private List otherAssets;
    private List currentLiability;
    private List otherLiability;
    private List ownersEquity;

    public String getMonthYear() {
        return monthYear;
    }

    public BalanceSheetSideBySideItemResult getTotalCurrentAssets() {
        return totalCurrentAssets;
    }

    public BalanceSheetSideBySideItemResult getTotalFixedAssets() {
        return totalFixedAssets;
    }

    public BalanceSheetSideBySideItemResult getTotalOtherAssets() {
        return totalOtherAssets;
    }

    public BalanceSheetSideBySideItemResult getTotalAssets() {
        return totalAssets;
    }

    public BalanceSheetSideBySideItemResult getTotalCurrentLiability() {
        return totalCurrentLiability;
    }

    public BalanceSheetSideBySideItemResult getTotalOtherLiability() {
        return totalOtherLiability;
    }

    public BalanceSheetSideBySideItemResult getTotalLiability() {
        return totalLiability;
    }

    public BalanceSheetSideBySideItemResult getTotalReturainedEarnings() {
        return totalReturainedEarnings;
    }

    public BalanceSheetSideBySideItemResult getTotalOwnersEquity() {
        return totalOwnersEquity;
    }

    public BalanceSheetSideBySideItemResult getTotalLiabilityEquity() {
        return totalLiabilityEquity;
    }

    public List getCurrentAssets() {
        return currentAssets;
    }

    public List getFixedAssets() {
        return fixedAssets;
    }

    public List getOtherAssets() {
        return otherAssets;
    }

    public List getCurrentLiability() {
        return currentLiability;
    }

    public List getOtherLiability() {
        return otherLiability;
    }

    public List getOwnersEquity() {
        return ownersEquity;
    }
}
