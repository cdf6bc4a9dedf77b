/*
 * Home-page search for gross sales margin over a From/To date range, the From date preset to the
 * first day of the current month. The result is an anonymous ARSalesMarginListUI that reads both
 * dates through getValue, using indexes that follow the input order above. Its count, page query
 * and totals all use those same dates. checkInput rebuilds the table columns and the totals pane
 * for the current dates.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.BB2Node;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

import twaver.table.TTable;

public class ARHomePageSalesMarginSearchPane
    extends HomePageMultiRowSearchPane {
  public ARHomePageSalesMarginSearchPane() {
    super(new String[] {
          AccountingUtil.getString(
        "ARHomePageSalesMarginSearchPane.From"),
          AccountingUtil.getString(
        "ARHomePageSalesMarginSearchPane.To")
    }, new JComponent[] {
          new JDatePicker(ClientUtil.getMonthFirstDay()),
          new JDatePicker()
    }
                              , AccountingUtil.getString(
        "ARHomePageSalesMarginSearchPane.GrossMargin"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // The instance initializer removes the quick search pane from the list's operation pane as
    // soon as the UI is built.
    ARSalesMarginListUI ui = new ARSalesMarginListUI() {
      {
        this.getOperationPane().deleteQuickSearchPane();
      }

      private Date getFromDate() {
        return (Date) getValue(0);
      }

      private Date getToDate() {
        return (Date) getValue(1);
      }

      // Count, page query and totals all use the same two dates, so the row count, the paged rows
      // and the totals stay consistent.
      public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance().
            getGrossMarginCountByID(getFromDate(), getToDate());
      }

      // Returns only the slice starting at firstIndex with up to length rows.
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return AccountingServerActionManager.getInstance().
            findGrossMarginByID(getFromDate(), getToDate(), firstIndex, length);
      }

      public Object getInfoPaneData() throws ServerActionException {
        return AccountingServerActionManager.getInstance().
            findGrossMarginTotalByID(getFromDate(), getToDate());
      }

      // The existing info pane must be an ARSalesMarginListUITotalPane; it is cleared and then
      // replaced with one built for the current dates. The dates are also stored on the table as
      // client properties "fromDate" and "toDate". Always returns true.
      public boolean checkInput() throws ServerActionException {
        HyperElementTable table = (HyperElementTable) getTable();
        table = (HyperElementTable) this.initTable(table, getFromDate(),
            getToDate());
        ( (ARSalesMarginListUITotalPane) this.infoPane).clear();
        this.infoPane = this.createInfoPane(getFromDate(), getToDate());
        table.putClientProperty("fromDate", getFromDate());
        table.putClientProperty("toDate", getToDate());
        return true;
      }

      // Builds a new totals pane on every call instead of returning the infoPane field.
      public ListUIInfoPane getInfoPane() {
        return createInfoPane(getFromDate(), getToDate());
      }

      private ListUIInfoPane createInfoPane(Date fromDate, Date toDate) {
        return new ARSalesMarginListUITotalPane(this, fromDate, toDate);
      }

      // Column attributes depend on the date range, so the table is re-initialised whenever the
      // dates change.
      private TTable initTable(HyperElementTable table, Date fromDate,
                               Date toDate) {
        table.registerElementClassAttributes(BB2Node.class,
                                             initARSalesMarginTableAttributes(
            getFromDate(), getToDate()));
        table.initExtendColumn();
        table.setList(true);
        return table;
      }

      protected TTable createTable() {
        HyperElementTable table = new HyperElementTable();
        return this.initTable(table, getFromDate(), getToDate());
      }

      // Example: dates of the 1st and 31st of a month give the SalesMarginfrom text, the locally
      // formatted first date, the to text, two spaces, then the second date.
      public String getHeaderTitle() {
        String title = AccountingUtil.getString(
            "ARHomePageSalesMarginSearchPane.SalesMarginfrom");
        title += " " + ClientUtil.getDateLocalString(getFromDate()) + " ";
        title += AccountingUtil.getString(
            "ARHomePageSalesMarginSearchPane.to");
        title += "  " + ClientUtil.getDateLocalString(getToDate());
        return title;
      }
    };
    ui.setTitle(AccountingUtil.getString(
            "ARHomePageSalesMarginSearchPane.SalesMargin"));
    return ui;
  }

}
