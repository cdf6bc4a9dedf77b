/*
 * Search pane for a monthly credit memo report grouped by customer. It has five input rows: start
 * month, end month, status (OPEN, CLOSED or ALL), a customer pick pane and a show-top-5 checkbox.
 * getSearchResultUI returns an anonymous ARMonthStatListUI that reads those values by index 0 to
 * 4, in row order. It passes them to the server for the page rows, the row count and a totals row.
 * The month values read while the view is built only seed its first info pane. Before each search,
 * checkInput rebuilds the table and info pane from the current values.
 */
package bb.gui.acc.cm;

import bb.common.MonthSoOrArByCustomerResult;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.ar.ARMonthStatListUI;
import bb.gui.base.ClientUI;
import bb.gui.base.DefaultListUITotalInfoPane;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.MonthSpinner;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import twaver.table.TTable;

public class CMHomePageMonthReportByCustomer extends HomePageMultiRowSearchPane {

  public CMHomePageMonthReportByCustomer() {
    // The labels and components are paired by position, and the getValue indexes below rely on
    // this order, so reordering either array breaks the casts.
    super(new String[]{AccountingUtil.getString("ARhomePageMonthReportByCustomerID.MonthFrom"),AccountingUtil.getString("ARhomePageMonthReportByCustomerID.To"),AccountingUtil.getString("ApPrepayItemAddUI.Status"),AccountingUtil.getString("ARhomePageMonthReportByCustomerID.CustomerID"),AccountingUtil.getString("CMHomePageMonthReportByCustomer.ShowTop5")},new JComponent[]{new MonthSpinner(),new MonthSpinner(),new GeneralStatusComboBox(new String[]{"OPEN","CLOSED","ALL"}),new AddressBrowserPickPane(),new JCheckBox()},AccountingUtil.getString("CMHomePageMonthReportByCustomer.SearchCustomerMonthStatReport"));
  }
  public ClientUI getSearchResultUI() throws ServerActionException {
    final MonthSpinner dateFrom = (MonthSpinner)getInputComponent(0);
    final MonthSpinner dateTo = (MonthSpinner)getInputComponent(1);
    // These two dates are read once, when the result view is created, and only getInfoPane uses
    // them.
    java.util.Date fromDate = dateFrom.getDate();
    java.util.Date toDate = dateTo.getDate();
    ClientUI clientUI = new ARMonthStatListUI(){
      private Date getFromDate() {
        return (Date) getValue(0);
      }
      private Date getToDate() {
        return (Date) getValue(1);
      }

      private String getArStatus(){
        return (String)getValue(2);
      }
      private String getCustomerId(){
        return (String)getValue(3);
      }
      // A new map is built on every call, holding the checkbox value under "showTop5"; the server
      // calls and the count cap below all read it.
      private  Map getClientParameter(){
        Map map = new HashMap();
        map.put("showTop5", (Boolean)getValue(4));
        return map;
      }

      protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        // The table is set up from the month range selected at the time the table is created.
        this.initTable(table,this.getFromDate(),this.getToDate());
        return table;
      }
      // Before a search runs, this re-initializes the existing table for the current month range,
      // replaces the info pane and applies the chosen status. It always returns true, so the
      // search always proceeds.
      public boolean checkInput() throws ServerActionException {
        HyperElementTable table = (HyperElementTable)this.getTable();
        this.initTable(table,this.getFromDate(),this.getToDate());
        ((DefaultListUITotalInfoPane)infoPane).clear();
        infoPane = this.initInfoPane(this.getFromDate(),this.getToDate());
        setStatus(getArStatus());
        return true;
      }
      public ListUIInfoPane getInfoPane() {
        // This uses the months captured when the view was built, not the current input values.
        return this.initInfoPane(fromDate,toDate);
      }

      public Object getInfoPaneData() throws ServerActionException {
        // Per-month sums come back keyed by month. They are wrapped as a pseudo-customer row with
        // the localized "Total" as its ID and an empty name, so totals have the same shape as
        // customer rows.
        Map<String,BigDecimal> map = AccountingServerActionManager.getInstance().getMonthCMByCustomerSum(this.getFromDate(),this.getToDate(),this.getArStatus(),this.getCustomerId(),this.getClientParameter());
        MonthSoOrArByCustomerResult result = new MonthSoOrArByCustomerResult();
        result.setCustomerId(AccountingUtil.getString("ARhomePageMonthReportByCustomerID.Total"));
        result.setCustomerName("");
        result.setMonthAmountMap(map);
        return result;
      }
      public int getTotalCount() throws ServerActionException {
        int count = AccountingServerActionManager.getInstance().getMonthCMByCustomerCount(this.getFromDate(),this.getToDate(),this.getArStatus(),this.getCustomerId());
        //1.如果client端要求showtop5 AND 数据量>=5
        if (this.getClientParameter()!=null && this.getClientParameter().get("showTop5")!=null&&count>=5){
          // The null check covers a map with no checkbox value. For example, with 12 matching
          // customers and the box ticked the count is capped at 5; with the box unticked it stays
          // 12; with only 3 matches it stays 3 either way.
          boolean showtop5 = false;
          showtop5=((Boolean)this.getClientParameter().get("showTop5")).booleanValue();
          if (showtop5) return 5;
        }
        return count;
      }
      public Collection queryFromServer(int firstResult,int maxLength) throws ServerActionException {
        // The same parameter map, including showTop5, goes to the server along with the page
        // window.
        return AccountingServerActionManager.getInstance().findMonthCMByCustomer(this.getFromDate(),this.getToDate(),this.getArStatus(),this.getCustomerId(),this.getClientParameter(),firstResult,maxLength);
      }
      public String getHeaderTitle(){
        return AccountingUtil.getString("CMHomePageMonthReportByCustomer.SearchCustomerMonthStatReport");
      }
      public String getType(){
        return "CM";
      }
    };
    return clientUI;
  }
}
