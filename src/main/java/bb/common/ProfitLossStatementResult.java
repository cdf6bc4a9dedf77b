/*
 * Packs a whole profit and loss statement for one company unit over a current and a prior date
 * range. Each of the nine sections, such as sales revenue, cost of sales or tax, has a List of
 * lines and a ProfitLossStatementItemResult for its total. Gross profit, net profit and total
 * operating expense are totals with no list. Gross margin and return on sales are single
 * BigDecimal figures. Every method is a getter.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class ProfitLossStatementResult implements Serializable {

	private String companyUnitId;
	/**
	 * Each range is a pair of dates held as separate fields. Nothing here checks that the from
	 * date comes before the to date.
	 */
	private Date currentPeriodFrom;
	private Date currentPeriodTo;
	/**
	 * Gross margin and return on sales are plain BigDecimal figures, not item lines, so they carry
	 * no prior-period, budget or percentage columns.
	 */
	private BigDecimal grossMargin;
	/**
	 * Each total is a ProfitLossStatementItemResult, so it carries the same columns as a single
	 * line: current and prior amounts, budget and percentages.
	 */
	private ProfitLossStatementItemResult grossProfit;
	private ProfitLossStatementItemResult netProfit;
	private Date priorPeriodFrom;
	private Date priorPeriodTo;
	private BigDecimal returnOnSales;
	private ProfitLossStatementItemResult totalCostOfSales;
	private ProfitLossStatementItemResult totalGeneralAdmin;
	private ProfitLossStatementItemResult totalIncomeFromOperating;
	private ProfitLossStatementItemResult totalOperatingExpense;
	private ProfitLossStatementItemResult totalOtherIncome;
	private ProfitLossStatementItemResult totalResearchDevelopment;
	private ProfitLossStatementItemResult totalSalesMarketing;
	private ProfitLossStatementItemResult totalSalesRevenue;
	private ProfitLossStatementItemResult totalTax;
	private ProfitLossStatementItemResult totalWageLabor;
	/**
	 * The section lists are raw List types and stay null until assigned. Callers must allow for
	 * null, and each element comes back as Object and has to be cast.
	 */
	private List salesRevenue;
	private List costOfSales;
	private List salesMarketing;
	private List researchDevelopment;
	private List wageLabor;
	private List generalAdmin;
	private List incomeFromOperating;
	private List otherIncome;
	private List tax;

	public String getCompanyUnitId() {
		return companyUnitId;
	}

	public Date getCurrentPeriodFrom() {
		return currentPeriodFrom;
	}

	public Date getCurrentPeriodTo() {
		return currentPeriodTo;
	}

	public BigDecimal getGrossMargin() {
		return grossMargin;
	}

	public ProfitLossStatementItemResult getGrossProfit() {
		return grossProfit;
	}

	public ProfitLossStatementItemResult getNetProfit() {
		return netProfit;
	}

	public Date getPriorPeriodFrom() {
		return priorPeriodFrom;
	}

	public Date getPriorPeriodTo() {
		return priorPeriodTo;
	}

	public BigDecimal getReturnOnSales() {
		return returnOnSales;
	}

	public ProfitLossStatementItemResult getTotalCostOfSales() {
		return totalCostOfSales;
	}

	public ProfitLossStatementItemResult getTotalGeneralAdmin() {
		return totalGeneralAdmin;
	}

	public ProfitLossStatementItemResult getTotalIncomeFromOperating() {
		return totalIncomeFromOperating;
	}

	public ProfitLossStatementItemResult getTotalOperatingExpense() {
		return totalOperatingExpense;
	}

	public ProfitLossStatementItemResult getTotalOtherIncome() {
		return totalOtherIncome;
	}

	public ProfitLossStatementItemResult getTotalResearchDevelopment() {
		return totalResearchDevelopment;
	}

	public ProfitLossStatementItemResult getTotalSalesMarketing() {
		return totalSalesMarketing;
	}

	public ProfitLossStatementItemResult getTotalSalesRevenue() {
		return totalSalesRevenue;
	}

	public ProfitLossStatementItemResult getTotalTax() {
		return totalTax;
	}

	public ProfitLossStatementItemResult getTotalWageLabor() {
		return totalWageLabor;
	}

	public List getSalesRevenue() {
		return salesRevenue;
	}

	public List getCostOfSales() {
		return costOfSales;
	}

	public List getSalesMarketing() {
		return salesMarketing;
	}

	public List getResearchDevelopment() {
		return researchDevelopment;
	}

	public List getWageLabor() {
		return wageLabor;
	}

	public List getGeneralAdmin() {
		return generalAdmin;
	}

	public List getIncomeFromOperating() {
		return incomeFromOperating;
	}

	public List getOtherIncome() {
		return otherIncome;
	}

	public List getTax() {
		return tax;
	}
}
