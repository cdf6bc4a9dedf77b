/*
 * Holds a set of summary sales figures: sales-order amounts and counts, and item counts, for the
 * current month, last month, the fiscal year and a monthly average. It also holds open and
 * past-due sales, invoiced amounts and gross margins for the same periods, last-fiscal-year
 * totals, a due-original-promise amount and a twelve-month gross margin. Nothing here adds,
 * averages or checks the figures; each is stored as given. Every field starts at zero so an unset
 * figure reads as 0, but the setters accept null, after which the matching getter returns null.
 */
package bb.common;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable with only String, BigDecimal and Integer fields. It does not override equals or
 * hashCode, so two results compare by identity, not by content.
 */
public class SalesInfoCenterResult  implements Serializable{
	/**
	 * Only a label; changing it with setCurrency does not convert any stored amount.
	 */
	private String currency="RMB";
	/**
	 * Fields ending in Account hold money as BigDecimal; fields ending in Count hold whole numbers
	 * as Integer. Each accessor uses its field's spelling exactly.
	 */
	private BigDecimal currentMonthSalesOrderAccount = BigDecimal.ZERO ;
	private BigDecimal lastMonthSalesOrderAccount = BigDecimal.ZERO ;
	private BigDecimal fiscalYearSalesOrderAccount = BigDecimal.ZERO ;
	/**
	 * Not derived from fiscalYearSalesOrderAccount here; the caller must supply the average
	 * itself.
	 */
	private BigDecimal eachMonthSalesOrderAvgAccount = BigDecimal.ZERO ;
	/**
	 * new Integer(0) makes a separate boxed object for each field, so comparing two counts with ==
	 * tests identity. Use equals or intValue instead.
	 */
	private Integer currentMonthSalesOrderCount= new Integer(0);
	private Integer  lastMonthSalesOrderCount= new Integer(0);
	private Integer fiscalYearSalesOrderCount= new Integer(0);
	/**
	 * An Integer cannot hold a fraction. For example, 25 orders spread over 12 months must be
	 * rounded or truncated by the caller to 2 or 3 before storing.
	 */
	private Integer  eachMonthSalesOrderAvgCount= new Integer(0);
	private Integer currentMonthSalesItemCount= new Integer(0);
	private Integer lastMonthSalesItemCount= new Integer(0);
	private Integer fiscalYearSalesItemCount= new Integer(0);
	private Integer eachMonthSalesItemAvgCount= new Integer(0);
	
	/**
	 * The open and past-due figures are independent; nothing here makes pastDueSalesAccount a part
	 * of openSalesAccount.
	 */
	private BigDecimal openSalesAccount = BigDecimal.ZERO ;
	private BigDecimal pastDueSalesAccount = BigDecimal.ZERO ;
	private Integer pastDueSalesCount= new Integer(0);
	/**
	 * Integer like the other counts, starting at 0 until set.
	 */
	private Integer salesCountWithPartOnHold= new Integer(0);
	
	/**
	 * The field and its accessors spell it "Invoiced", while the other invoice fields use
	 * "Invoice"; searches for one spelling miss the other.
	 */
	private BigDecimal currentMonthInvoicedAccount = BigDecimal.ZERO ;
	private BigDecimal lastMonthInvoiceAccount = BigDecimal.ZERO ;
	private BigDecimal fiscalYearInvoiceAccount = BigDecimal.ZERO ;
	private BigDecimal eachMonthInvoiceAvgAccount = BigDecimal.ZERO ;
	/**
	 * The gross-margin fields are stored values; none is computed from the invoice amounts beside
	 * them.
	 */
	private BigDecimal currentMonthInvoiceGrossMargin = BigDecimal.ZERO ;
	private BigDecimal lastMonthInvoiceGrossMargin = BigDecimal.ZERO ;
	private BigDecimal fiscalYearInvoiceGrossMargin = BigDecimal.ZERO ;
	private BigDecimal eachMonthInvoiceAvgGrossMargin = BigDecimal.ZERO ;
	
	/**
	 * Starts at zero like the current-period fields; no value carries over from
	 * fiscalYearInvoiceAccount.
	 */
	private BigDecimal lastFiscalYearInvoiceAccount= BigDecimal.ZERO ;
	private BigDecimal lastFiscalYearSalesAccount= BigDecimal.ZERO ;
	private BigDecimal dueOriginalPromiseSalesAccount= BigDecimal.ZERO ;
	/**
	 * The accessors keep this exact spelling, so callers must use
	 * getLastTwevMonthsTotalSalesGrossMargin.
	 */
	private BigDecimal lastTwevMonthsTotalSalesGrossMargin= BigDecimal.ZERO ;
	
	/**
	 * Only replaces the label; amounts already stored keep their values.
	 */
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setLastMonthSalesOrderAccount(BigDecimal lastMonthSalesOrderAccount) {
		this.lastMonthSalesOrderAccount = lastMonthSalesOrderAccount;
	}
	public void setFiscalYearSalesOrderAccount(
			BigDecimal fiscalYearSalesOrderAccount) {
		this.fiscalYearSalesOrderAccount = fiscalYearSalesOrderAccount;
	}
	public void setEachMonthSalesOrderAvgAccount(
			BigDecimal eachMonthSalesOrderAvgAccount) {
		this.eachMonthSalesOrderAvgAccount = eachMonthSalesOrderAvgAccount;
	}
	public void setCurrentMonthSalesOrderCount(Integer currentMonthSalesOrderCount) {
		this.currentMonthSalesOrderCount = currentMonthSalesOrderCount;
	}
	public void setLastMonthSalesOrderCount(Integer lastMonthSalesOrderCount) {
		this.lastMonthSalesOrderCount = lastMonthSalesOrderCount;
	}
	public void setFiscalYearSalesOrderCount(Integer fiscalYearSalesOrderCount) {
		this.fiscalYearSalesOrderCount = fiscalYearSalesOrderCount;
	}
	public void setEachMonthSalesOrderAvgCount(Integer eachMonthSalesOrderAvgCount) {
		this.eachMonthSalesOrderAvgCount = eachMonthSalesOrderAvgCount;
	}
	public void setCurrentMonthSalesItemCount(Integer currentMonthSalesItemCount) {
		this.currentMonthSalesItemCount = currentMonthSalesItemCount;
	}
	
	public void setLastMonthSalesItemCount(Integer lastMonthSalesItemCount) {
		this.lastMonthSalesItemCount = lastMonthSalesItemCount;
	}
	public void setFiscalYearSalesItemCount(Integer fiscalYearSalesItemCount) {
		this.fiscalYearSalesItemCount = fiscalYearSalesItemCount;
	}
	public void setEachMonthSalesItemAvgCount(Integer eachMonthSalesItemAvgCount) {
		this.eachMonthSalesItemAvgCount = eachMonthSalesItemAvgCount;
	}
	public void setOpenSalesAccount(BigDecimal openSalesAccount) {
		this.openSalesAccount = openSalesAccount;
	}
	public void setPastDueSalesAccount(BigDecimal pastDueSalesAccount) {
		this.pastDueSalesAccount = pastDueSalesAccount;
	}
	public void setPastDueSalesCount(Integer pastDueSalesCount) {
		this.pastDueSalesCount = pastDueSalesCount;
	}
	public void setSalesCountWithPartOnHold(Integer salesCountWithPartOnHold) {
		this.salesCountWithPartOnHold = salesCountWithPartOnHold;
	}
	public void setCurrentMonthInvoicedAccount(
			BigDecimal currentMonthInvoicedAccount) {
		this.currentMonthInvoicedAccount = currentMonthInvoicedAccount;
	}
	public void setLastMonthInvoiceAccount(BigDecimal lastMonthInvoiceAccount) {
		this.lastMonthInvoiceAccount = lastMonthInvoiceAccount;
	}
	public void setFiscalYearInvoiceAccount(BigDecimal fiscalYearInvoiceAccount) {
		this.fiscalYearInvoiceAccount = fiscalYearInvoiceAccount;
	}
	public void setEachMonthInvoiceAvgAccount(BigDecimal eachMonthInvoiceAvgAccount) {
		this.eachMonthInvoiceAvgAccount = eachMonthInvoiceAvgAccount;
	}
	public void setCurrentMonthInvoiceGrossMargin(
			BigDecimal currentMonthInvoiceGrossMargin) {
		this.currentMonthInvoiceGrossMargin = currentMonthInvoiceGrossMargin;
	}
	public void setLastMonthInvoiceGrossMargin(
			BigDecimal lastMonthInvoiceGrossMargin) {
		this.lastMonthInvoiceGrossMargin = lastMonthInvoiceGrossMargin;
	}
	public void setFiscalYearInvoiceGrossMargin(BigDecimal fiscalYearInvoiceGrossMargin) {
		this.fiscalYearInvoiceGrossMargin = fiscalYearInvoiceGrossMargin;
	}
	public void setEachMonthInvoiceAvgGrossMargin(
			BigDecimal eachMonthInvoiceAvgGrossMargin) {
		this.eachMonthInvoiceAvgGrossMargin = eachMonthInvoiceAvgGrossMargin;
	}
	
	public void setLastFiscalYearInvoiceAccount(BigDecimal lastFiscalYearInvoiceAccount) {
		this.lastFiscalYearInvoiceAccount = lastFiscalYearInvoiceAccount;
	}
	public void setLastFiscalYearSalesAccount(BigDecimal lastFiscalYearSalesAccount) {
		this.lastFiscalYearSalesAccount = lastFiscalYearSalesAccount;
	}
	public String getCurrency() {
		return currency;
	}
	public BigDecimal getLastMonthSalesOrderAccount() {
		return lastMonthSalesOrderAccount;
	}
	public BigDecimal getFiscalYearSalesOrderAccount() {
		return fiscalYearSalesOrderAccount;
	}
	public BigDecimal getEachMonthSalesOrderAvgAccount() {
		return eachMonthSalesOrderAvgAccount;
	}
	public Integer getCurrentMonthSalesOrderCount() {
		return currentMonthSalesOrderCount;
	}
	public Integer getLastMonthSalesOrderCount() {
		return lastMonthSalesOrderCount;
	}
	public Integer getFiscalYearSalesOrderCount() {
		return fiscalYearSalesOrderCount;
	}
	public Integer getEachMonthSalesOrderAvgCount() {
		return eachMonthSalesOrderAvgCount;
	}
	public Integer getCurrentMonthSalesItemCount() {
		return currentMonthSalesItemCount;
	}
	public Integer getLastMonthSalesItemCount() {
		return lastMonthSalesItemCount;
	}
	public Integer getFiscalYearSalesItemCount() {
		return fiscalYearSalesItemCount;
	}
	public Integer getEachMonthSalesItemAvgCount() {
		return eachMonthSalesItemAvgCount;
	}
	public BigDecimal getOpenSalesAccount() {
		return openSalesAccount;
	}
	public BigDecimal getPastDueSalesAccount() {
		return pastDueSalesAccount;
	}
	public Integer getPastDueSalesCount() {
		return pastDueSalesCount;
	}
	public Integer getSalesCountWithPartOnHold() {
		return salesCountWithPartOnHold;
	}
	public BigDecimal getCurrentMonthInvoicedAccount() {
		return currentMonthInvoicedAccount;
	}
	public BigDecimal getLastMonthInvoiceAccount() {
		return lastMonthInvoiceAccount;
	}
	public BigDecimal getFiscalYearInvoiceAccount() {
		return fiscalYearInvoiceAccount;
	}
	public BigDecimal getEachMonthInvoiceAvgAccount() {
		return eachMonthInvoiceAvgAccount;
	}
	public BigDecimal getCurrentMonthInvoiceGrossMargin() {
		return currentMonthInvoiceGrossMargin;
	}
	public BigDecimal getLastMonthInvoiceGrossMargin() {
		return lastMonthInvoiceGrossMargin;
	}
	public BigDecimal getFiscalYearInvoiceGrossMargin() {
		return fiscalYearInvoiceGrossMargin;
	}
	public BigDecimal getEachMonthInvoiceAvgGrossMargin() {
		return eachMonthInvoiceAvgGrossMargin;
	}
	public BigDecimal getLastFiscalYearInvoiceAccount() {
		return lastFiscalYearInvoiceAccount;
	}
	public BigDecimal getLastFiscalYearSalesAccount() {
		return lastFiscalYearSalesAccount;
	}
	public BigDecimal getCurrentMonthSalesOrderAccount() {
		return currentMonthSalesOrderAccount;
	}
	/**
	 * Stores the given reference as is, including null, unlike the zero default.
	 */
	public void setCurrentMonthSalesOrderAccount(
			BigDecimal currentMonthSalesOrderAccount) {
		this.currentMonthSalesOrderAccount = currentMonthSalesOrderAccount;
	}
	public BigDecimal getDueOriginalPromiseSalesAccount() {
		return dueOriginalPromiseSalesAccount;
	}
	/**
	 * Independent of pastDueSalesAccount and openSalesAccount; nothing here keeps them in step.
	 */
	public void setDueOriginalPromiseSalesAccount(
			BigDecimal dueOriginalPromiseSalesAccount) {
		this.dueOriginalPromiseSalesAccount = dueOriginalPromiseSalesAccount;
	}
	public BigDecimal getLastTwevMonthsTotalSalesGrossMargin() {
		return lastTwevMonthsTotalSalesGrossMargin;
	}
	/**
	 * Accepts null like every other setter here; callers that read it should not assume a non-null
	 * result.
	 */
	public void setLastTwevMonthsTotalSalesGrossMargin(BigDecimal lastTwevMonthsTotalSalesGrossMargin) {
		this.lastTwevMonthsTotalSalesGrossMargin = lastTwevMonthsTotalSalesGrossMargin;
	}
	
	
	
}
