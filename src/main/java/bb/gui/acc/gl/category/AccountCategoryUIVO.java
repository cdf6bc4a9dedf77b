/*
 * Pairs a category report type with its collection of category VOs. AccountCategoryUI.setVO reads
 * both values, and retrieveVO builds a new one for the same type. The empty default type is
 * overwritten by the constructor.
 */
package bb.gui.acc.gl.category;

import bb.common.AccountsChartCategoryVO;

import java.util.Collection;

public class AccountCategoryUIVO {

    private String categoryReportType = ""; //$NON-NLS-1$
    private Collection<AccountsChartCategoryVO> data = null;

    public AccountCategoryUIVO(String categoryReportType, Collection<AccountsChartCategoryVO> data) {
        this.categoryReportType = categoryReportType;
        this.data = data;
    }

    public Collection<AccountsChartCategoryVO> getData() {
        return this.data;
    }


    public void setData(Collection<AccountsChartCategoryVO> data) {
        this.data = data;
    }


    public String getCategoryReportType() {
        return this.categoryReportType;
    }


    public void setCategoryReportType(String categoryReportType) {
        this.categoryReportType = categoryReportType;
    }

}
