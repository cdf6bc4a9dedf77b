/*
 * Carries what cash-flow budget screens and printers share: the company unit, the start and thru
 * months, and the month columns. It also holds the budget rows, month totals, the month report,
 * optional start and end dates and an include-inactive flag. Constructors only store the
 * references they receive, with no copying or checking. Fields are reached through plain getters
 * and setters.
 */
package bb.gui.acc.budget;

import bb.common.AllBudgetResult;
import bb.common.CashFlowByMonthReportResult;
import bb.common.CashFlowMonthTotalResult;
import bb.common.CompanyUnitVO;
import bb.common.FiscalYearSettingsVO;
import bb.common.VO;

import java.util.Collection;
import java.util.Date;

public class CashflowDataVO extends VO{
    private String startMonth;

    private String thruMonth;

    /**
     * Raw collection of month keys. The update editor iterates it as Strings.
     */
    private Collection months;

    private AllBudgetResult result;
    /**
     * fiscalYear and fiscalYearSettingsVO are set only through their setters; every constructor
     * leaves them null.
     */
    private String fiscalYear;
    private FiscalYearSettingsVO fiscalYearSettingsVO;
    private Collection<CashFlowMonthTotalResult> totalResult;
    private CashFlowByMonthReportResult monthReportResult;
    private CompanyUnitVO companyUnit = null;
    private Date startDate;
    private Date endDate;
    /**
     * Defaults to true. Only the ten-argument constructor and setIncludeInactive change it.
     */
    private boolean includeInactive = true;
    
    /**
     * Delegates with null totals and a null month report. Those stay null until setTotalResult or
     * setMonthReportResult is called.
     */
    public CashflowDataVO(CompanyUnitVO companyUnit, String startMonth, String thruMonth, Collection months, AllBudgetResult result) {
        this(companyUnit, startMonth, thruMonth, months, result, null, null);
    }
    
    public CashflowDataVO(CompanyUnitVO companyUnit, String startMonth, String thruMonth, Collection months, AllBudgetResult result, Collection < CashFlowMonthTotalResult > totalResult, CashFlowByMonthReportResult monthReportResult) {
        this.companyUnit = companyUnit;
        this.startMonth = startMonth;
        this.thruMonth = thruMonth;
        this.months = months;
        this.result = result;
        this.totalResult = totalResult;
        this.monthReportResult = monthReportResult;
    }
    
    /**
     * Same as the seven-argument form plus the start and end dates; includeInactive keeps its
     * default of true.
     */
    public CashflowDataVO(CompanyUnitVO companyUnit, String startMonth, String thruMonth, Collection months, AllBudgetResult result, Collection < CashFlowMonthTotalResult > totalResult, CashFlowByMonthReportResult monthReportResult, Date startDate, Date endDate) {
        this.companyUnit = companyUnit;
        this.startMonth = startMonth;
        this.thruMonth = thruMonth;
        this.months = months;
        this.result = result;
        this.totalResult = totalResult;
        this.monthReportResult = monthReportResult;
        this.startDate=startDate;
        this.endDate=endDate;
    }
    
    /**
     * The full form, the only constructor that sets includeInactive.
     */
    public CashflowDataVO(CompanyUnitVO companyUnit, String startMonth, String thruMonth, Collection months, AllBudgetResult result, Collection < CashFlowMonthTotalResult > totalResult, CashFlowByMonthReportResult monthReportResult, Date startDate, Date endDate, boolean includeInactive) {
        this.companyUnit = companyUnit;
        this.startMonth = startMonth;
        this.thruMonth = thruMonth;
        this.months = months;
        this.result = result;
        this.totalResult = totalResult;
        this.monthReportResult = monthReportResult;
        this.startDate=startDate;
        this.endDate=endDate;
        this.includeInactive = includeInactive;
    }
    
    public Collection getMonths() {
        return months;
    }
    
    public void setMonths(Collection months) {
        this.months = months;
    }
    
    public AllBudgetResult getResult() {
        return result;
    }
    
    public void setResult(AllBudgetResult result) {
        this.result = result;
    }
    
    public String getStartMonth() {
        return startMonth;
    }
    
    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }
    
    public String getThruMonth() {
        return thruMonth;
    }
    
    public void setThruMonth(String thruMonth) {
        this.thruMonth = thruMonth;
    }
    
    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }
    
    public String getFiscalYear() {
        return this.fiscalYear;
    }
    
    public void setFiscalYearSettingsVO(FiscalYearSettingsVO fiscalYearVO) {
        this.fiscalYearSettingsVO = fiscalYearVO;
    }
    
    public void setTotalResult(Collection < CashFlowMonthTotalResult > totalResult) {
        this.totalResult = totalResult;
    }
    
    public void setMonthReportResult( CashFlowByMonthReportResult monthReportResult) {
        this.monthReportResult = monthReportResult;
    }
    
    public void setCompanyUnit(CompanyUnitVO companyUnit) {
        this.companyUnit = companyUnit;
    }
    
    public FiscalYearSettingsVO getFiscalYearSettingsVO() {
        return fiscalYearSettingsVO;
    }
    
    /**
     * Returns the value stored as totalResult, whether it came from a constructor or from
     * setTotalResult.
     */
    public Collection < CashFlowMonthTotalResult > getTotals() {
        return totalResult;
    }
    
    public CashFlowByMonthReportResult getMonthReportResult() {
        return monthReportResult;
    }
    
    public CompanyUnitVO getCompanyUnit() {
        return companyUnit;
    }

    /**
     * Null unless the nine- or ten-argument constructor or setEndDate supplied it; the same holds
     * for startDate.
     */
    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public boolean isIncludeInactive() {
        return includeInactive;
    }

    public void setIncludeInactive(boolean includeInactive) {
        this.includeInactive = includeInactive;
    }
}
