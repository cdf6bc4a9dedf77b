/*
 * Describes one category of the accounts chart: its name, a parent category, type, ordering index,
 * report settings and two formula strings. The parent is held as a Long id rather than an object
 * reference, so it may be null. Boolean flags are primitives and default to false until set.
 */
package bb.common;

import java.io.Serializable;

public class AccountsChartCategoryVO extends VO implements Serializable {

    private Long ii;
    private String categoryName;
    private Long parentCategory;
    private String categoryType;
    private boolean predefined;
    /**
     * This formula and yearBalanceFormula are kept as plain strings; nothing here parses or checks
     * them.
     */
    private String formula;
    private String yearBalanceFormula;
    /**
     * Boxed Integer, so it stays null until setIndex is called, unlike the primitive flags.
     */
    private Integer index;
    private String reportType;
    /**
     * Defaults to false, so a new category is hidden from reports until setVisibleInReport(true).
     */
    private boolean visibleInReport;

    public Long getIi() {
        return ii;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Long getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(Long parentCategory) {
        this.parentCategory = parentCategory;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public boolean isPredefined() {
        return predefined;
    }

    public void setPredefined(boolean predefined) {
        this.predefined = predefined;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public String getYearBalanceFormula() {
        return yearBalanceFormula;
    }

    public void setYearBalanceFormula(String yearBalanceFormula) {
        this.yearBalanceFormula = yearBalanceFormula;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public boolean isVisibleInReport() {
        return visibleInReport;
    }

    public void setVisibleInReport(boolean visibleInReport) {
        this.visibleInReport = visibleInReport;
    }
}
