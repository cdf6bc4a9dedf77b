/*
 * Holds one loaded category report: the per-category amount rows, the category tree to display and
 * the month key they belong to. BalanceSheetCategoryReportUI fills it through the setters in
 * retrieveVO and showBalanceSheetCategoryReportUI, and reads it back in setVO, when saving or
 * downloading the stored document, and when printing.
 */
package bb.gui.manage;

import bb.common.AccountsChartCategoryListResult;
import bb.common.AccountsChartCategoryVO;

import java.util.Collection;

public class BalanceSheetByCategoryVO {

    /**
     * Rows whose getIi() value is matched against element ids in the report table to attach month
     * and year balances; rows without a matching element are ignored there.
     */
    private Collection<AccountsChartCategoryListResult> amountData = null;

    private Collection<AccountsChartCategoryVO> categories = null;

    /**
     * Month key used for titles, file names and document lookups; the report UI takes its first
     * three characters as the month and the rest as the year.
     */
    private String monthYear = null;

    public BalanceSheetByCategoryVO() {}

    public BalanceSheetByCategoryVO(Collection<AccountsChartCategoryListResult> amountData,
            Collection<AccountsChartCategoryVO> categories, String monthYear) {
        this.amountData = amountData;
        this.categories = categories;
        this.monthYear = monthYear;
    }

    public Collection<AccountsChartCategoryListResult> getAmountData() {
        return amountData;
    }

    public Collection<AccountsChartCategoryVO> getCategories() {
        return categories;
    }

    public String getMonthYear() {
        return monthYear;
    }

    public void setCategories(Collection<AccountsChartCategoryVO> categories) {
        this.categories = categories;
    }

    public void setAmountData(Collection<AccountsChartCategoryListResult> amountData) {
        this.amountData = amountData;
    }

    public void setMonthYear(String monthYear) {
        this.monthYear = monthYear;
    }

}
