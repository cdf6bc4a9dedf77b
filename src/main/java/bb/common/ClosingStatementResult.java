/*
 * Gathers a month-end closing statement for one company unit. The balance-sheet side has asset,
 * liability and equity totals plus item lists. Income-statement sections cover revenue, cost of
 * goods, labor, operating, write-off and other expenses, and income tax, each as a raw list of
 * items plus a ClosingStatementTotalResult. Further totals trace profit from gross revenue and
 * gross net profit through net profit before write-offs, before other income and before income
 * tax, down to net profit. Every ClosingStatementTotalResult field starts as a fresh object, while
 * the lists and balance-sheet BigDecimals start null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.TreeMap;

public class ClosingStatementResult implements Serializable {

    private String companyUnitId;
    /**
     * Kept as a plain string, as is previousMonthYear, and no date format is checked here.
     */
    private String monthYear;
    private String previousMonthYear;
    /**
     * The balance-sheet totals are BigDecimals with no initial value, so each getter returns null
     * until its total is filled in.
     */
    private BigDecimal totalCurrentAssets;
    private BigDecimal totalOtherAssets;
    private BigDecimal totalFixedAssets;
    private BigDecimal totalDepreciation;
    private BigDecimal totalAssets;
    private BigDecimal totalCurrentLiabilities;
    private BigDecimal totalLongTermLiabilities;
    private BigDecimal totalOtherLiabilities;
    private BigDecimal retainedEqrning;
    private BigDecimal totalEquity;
    private BigDecimal totalLiabilityesEquity;
    /**
     * A TreeMap keeps its keys sorted by natural order or by its comparator, so iterating it
     * yields entries in key order. It starts null.
     */
    private TreeMap totalGeneralLedgerBalance;
    /**
     * Raw List with no element type. Like every item list below it, it starts null, so readers
     * must check it before iterating.
     */
    private List generalLedgerBalance;
    private List currentAssets;
    private List otherAssets;
    private List fixedAssets;
    /**
     * Depreciation items sit in their own list, paired with totalDepreciation rather than with
     * fixedAssets.
     */
    private List lessDepreciation;
    private List currentLiabilities;
    private List longTermLiabilities;
    private List otherLiabilities;
    private List equity;
    private List revenueItems;
    /**
     * Created with the result, so getRevenueTotal returns a non-null object from the start. Every
     * section total below is set up the same way.
     */
    private ClosingStatementTotalResult revenueTotal = new ClosingStatementTotalResult();
    private List costOfGoodsSoldItems;
    private ClosingStatementTotalResult costOfGoodsSold = new ClosingStatementTotalResult();
    private List costOfLaborItems;
    private ClosingStatementTotalResult costOfLabor = new ClosingStatementTotalResult();
    private List operatingExpenseItems;
    private ClosingStatementTotalResult operatingExpenses = new ClosingStatementTotalResult();
    private List writeOffExpenseItems;
    private ClosingStatementTotalResult writeOffExpenses = new ClosingStatementTotalResult();
    private List otherExpenseItemsItems;
    private ClosingStatementTotalResult otherExpenses = new ClosingStatementTotalResult();
    /**
     * Income-tax items and their total follow the same list-plus-total pattern as the expense
     * sections above.
     */
    private List incomeTaxItems;
    private ClosingStatementTotalResult incomeTax = new ClosingStatementTotalResult();
    /**
     * The remaining totals hold the running results of the statement. Each starts as an empty
     * ClosingStatementTotalResult whose four figures are null.
     */
    private ClosingStatementTotalResult retainedEarningTotal = new ClosingStatementTotalResult();
    private ClosingStatementTotalResult grossRevenue = new ClosingStatementTotalResult();
    private ClosingStatementTotalResult grossNetProfit = new ClosingStatementTotalResult();
    private ClosingStatementTotalResult netProfitBeforeWriteOffs = new ClosingStatementTotalResult();
    private ClosingStatementTotalResult netProfitBeforeOtherIncome = new ClosingStatementTotalResult();
    private ClosingStatementTotalResult otherIncome = new ClosingStatementTotalResult();
    private ClosingStatementTotalResult netProfiteBeforeIncomeTax = new ClosingStatementTotalResult();
    private ClosingStatementTotalResult netProfit = new ClosingStatementTotalResult();

    public String getCompanyUnitId() {
        return companyUnitId;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public String getPreviousMonthYear() {
        return previousMonthYear;
    }

    public BigDecimal getTotalCurrentAssets() {
        return totalCurrentAssets;
    }

    public BigDecimal getTotalOtherAssets() {
        return totalOtherAssets;
    }

    public BigDecimal getTotalFixedAssets() {
        return totalFixedAssets;
    }

    public BigDecimal getTotalDepreciation() {
        return totalDepreciation;
    }

    public BigDecimal getTotalAssets() {
        return totalAssets;
    }

    public BigDecimal getTotalCurrentLiabilities() {
        return totalCurrentLiabilities;
    }

    public BigDecimal getTotalLongTermLiabilities() {
        return totalLongTermLiabilities;
    }

    public BigDecimal getTotalOtherLiabilities() {
        return totalOtherLiabilities;
    }

    public BigDecimal getRetainedEqrning() {
        return retainedEqrning;
    }

    public BigDecimal getTotalEquity() {
        return totalEquity;
    }

    public BigDecimal getTotalLiabilityesEquity() {
        return totalLiabilityesEquity;
    }

    /**
     * Returns the map itself, not a copy, so changes made by the caller change this result.
     */
    public TreeMap getTotalGeneralLedgerBalance() {
        return totalGeneralLedgerBalance;
    }

    public List getGeneralLedgerBalance() {
        return generalLedgerBalance;
    }

    public List getCurrentAssets() {
        return currentAssets;
    }

    public List getOtherAssets() {
        return otherAssets;
    }

    public List getFixedAssets() {
        return fixedAssets;
    }

    public List getLessDepreciation() {
        return lessDepreciation;
    }

    public List getCurrentLiabilities() {
        return currentLiabilities;
    }

    public List getLongTermLiabilities() {
        return longTermLiabilities;
    }

    public List getOtherLiabilities() {
        return otherLiabilities;
    }

    public List getEquity() {
        return equity;
    }

    public List getRevenueItems() {
        return revenueItems;
    }

    /**
     * Returns the stored total object itself, not a copy.
     */
    public ClosingStatementTotalResult getRevenueTotal() {
        return revenueTotal;
    }

    public List getCostOfGoodsSoldItems() {
        return costOfGoodsSoldItems;
    }

    public ClosingStatementTotalResult getCostOfGoodsSold() {
        return costOfGoodsSold;
    }

    public List getCostOfLaborItems() {
        return costOfLaborItems;
    }

    public ClosingStatementTotalResult getCostOfLabor() {
        return costOfLabor;
    }

    public List getOperatingExpenseItems() {
        return operatingExpenseItems;
    }

    public ClosingStatementTotalResult getOperatingExpenses() {
        return operatingExpenses;
    }

    public List getWriteOffExpenseItems() {
        return writeOffExpenseItems;
    }

    public ClosingStatementTotalResult getWriteOffExpenses() {
        return writeOffExpenses;
    }

    public List getOtherExpenseItemsItems() {
        return otherExpenseItemsItems;
    }

    public ClosingStatementTotalResult getOtherExpenses() {
        return otherExpenses;
    }

    public List getIncomeTaxItems() {
        return incomeTaxItems;
    }

    public ClosingStatementTotalResult getIncomeTax() {
        return incomeTax;
    }

    public ClosingStatementTotalResult getRetainedEarningTotal() {
        return retainedEarningTotal;
    }

    public ClosingStatementTotalResult getGrossRevenue() {
        return grossRevenue;
    }

    public ClosingStatementTotalResult getGrossNetProfit() {
        return grossNetProfit;
    }

    public ClosingStatementTotalResult getNetProfitBeforeWriteOffs() {
        return netProfitBeforeWriteOffs;
    }

    public ClosingStatementTotalResult getNetProfitBeforeOtherIncome() {
        return netProfitBeforeOtherIncome;
    }

    public ClosingStatementTotalResult getOtherIncome() {
        return otherIncome;
    }

    public ClosingStatementTotalResult getNetProfiteBeforeIncomeTax() {
        return netProfiteBeforeIncomeTax;
    }

    /**
     * The last step of the profit chain; like the other totals, it exists as soon as the result is
     * created.
     */
    public ClosingStatementTotalResult getNetProfit() {
        return netProfit;
    }
}
