/*
 * Declares the read-only queries behind management summaries and charts: per-area info-center
 * results, month-by-month and fiscal-year chart data, on-time results for sales and purchasing,
 * paged margin results and inventory amounts over a date range. Most methods take no arguments or
 * a single month count, so the period a result covers is mostly chosen by the implementation.
 * Paged margin results come in a find and count pair. Every method declares Exception.
 */
package bb.common.box;

import bb.common.AccountInfoCenterResult;
import bb.common.EngineeringInfoCenterResult;
import bb.common.InfoByFiscalChartResult;
import bb.common.InfoByMonthChartResult;
import bb.common.InventoryAmountByMonth;
import bb.common.OnTimeAgent;
import bb.common.OutputValueByMonthResult;
import bb.common.PurchaseOnTimeResult;
import bb.common.PurchaseOrderOnTimeResult;
import bb.common.PurchasingInfoCenterResult;
import bb.common.QualityInfoCenterResult;
import bb.common.SalesInfoCenterResult;
import bb.common.SalesOnTimeResult;
import bb.common.SalesOrder12MonthMarginResult;
import bb.common.SalesOrderOnTimeResult;
import bb.common.WOIssuedByMonthChartResult;
import bb.common.WareHousingInfoCenterResult;
import bb.common.WorkOrderInfoCenterResult;

import java.util.Collection;
import java.util.Date;

/**
 * The abstract modifiers on the interface and its methods add nothing, since interface members are
 * already abstract.
 */
public abstract interface ManagementBox
{
  public abstract SalesInfoCenterResult getSalesInfoCenterResult()
    throws Exception;

  /**
   * Unlike the other by-month queries, this one also takes a gross flag, so the same call can
   * return two variants of the sales figures.
   */
  public abstract InfoByMonthChartResult getSalesInfoByMonth(int monthct, boolean gross)
    throws Exception;

  public abstract InfoByMonthChartResult getSalesOrderBacklogInfoByMonth(int monthNumber)
    throws Exception;

  public abstract InfoByMonthChartResult getPurchaseOrderBacklogInfoByMonth(int monthNumber)
    throws Exception;

  /**
   * Only the sales and invoice fiscal-year queries take a currency string; the other fiscal-year
   * queries take none.
   */
  public abstract InfoByMonthChartResult getSalesInfoByFiscalYear(String currency)
    throws Exception;

  public abstract InfoByMonthChartResult getSalesInfoDashBoardByFiscalYear()
    throws Exception;

  public abstract InfoByMonthChartResult getInvoicesInfoByFiscalYear(String currency)
    throws Exception;

  public abstract InfoByMonthChartResult getInvoicesInfoByMonth(int monthct)
    throws Exception;

  public abstract EngineeringInfoCenterResult getEngineeringInfoCenterResult()
    throws Exception;

  public abstract QualityInfoCenterResult getQualityInfoCenterResult()
    throws Exception;

  public abstract AccountInfoCenterResult getAccountInfoCenterResult()
    throws Exception;

  public abstract AccountInfoCenterResult getAccountInfoDashBoardResult()
    throws Exception;

  public abstract WareHousingInfoCenterResult getWareHousingInfoCenterResult()
    throws Exception;

  public abstract PurchasingInfoCenterResult getPurchasingInfoCenterResult()
    throws Exception;

  public abstract InfoByMonthChartResult getPurchaseInfoByFiscalYear()
    throws Exception;

  public abstract InfoByMonthChartResult getPurchaseInfoByMonth(int monthct)
    throws Exception;

  public abstract InfoByMonthChartResult getReceiversInfoByFiscalYear()
    throws Exception;

  public abstract InfoByMonthChartResult getReceiversInfoByMonth(int monthct)
    throws Exception;

  public abstract WorkOrderInfoCenterResult getWorkOrderInfoCenterResult()
    throws Exception;

  public abstract InfoByMonthChartResult getWOInfoByMonth(int monthct)
    throws Exception;

  public abstract InfoByMonthChartResult getWOInfoByFiscalYear()
    throws Exception;

  public abstract SalesOrderOnTimeResult getSalesOrderOnTimeResult()
    throws Exception;

  /**
   * The plain on-time queries take no input, while these variants are steered by an OnTimeAgent.
   */
  public abstract SalesOnTimeResult getSalesOnTimeResult(OnTimeAgent onTimeAgent)
    throws Exception;

  public abstract PurchaseOrderOnTimeResult getPurchaseOrderOnTimeResult()
    throws Exception;

  public abstract PurchaseOnTimeResult getPurchaseOnTimeResult(OnTimeAgent onTimeAgent)throws Exception;

  /**
   * Paged with pageNo and pageSize; getSalesOrder12MonthMarginResultsCount gives the total count
   * for the same result set.
   */
  public abstract Collection<SalesOrder12MonthMarginResult> findSalesOrder12MonthMarginResults(int pageNo, int pageSize)
    throws Exception;

  public abstract int getSalesOrder12MonthMarginResultsCount()
    throws Exception;
  public abstract WOIssuedByMonthChartResult getOverIssueItemByMonth(
      int monthct) throws Exception;
  
    public abstract OutputValueByMonthResult getFiscalYearOutputValue()
      throws Exception;
    
    public abstract InfoByFiscalChartResult getPOFiscalYearInfoCenter() throws Exception;
    /**
     * The only query here bounded by explicit start and end dates instead of a month count or
     * fiscal year.
     */
    public abstract InventoryAmountByMonth getInventoryAmountByDate(Date startDate, Date endDate)throws Exception;
}
