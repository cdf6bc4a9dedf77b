/*
 * Five-row home-page search for AR invoices by customer, date range, whether credit memos are
 * included, and status (OPEN, CLOSED or ALL). The second constructor presets any non-null inputs,
 * so other screens can open the pane already filled in. The result is an anonymous ARInvoiceListUI
 * that reads the inputs through getValue, using indexes that follow the component order. Its
 * count, paged query and totals pass the same filters, including a fixed false second argument.
 * The list always shows an ARInvoiceByDateListUIInfoPane.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.base.ListUIInfoPane;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.AddressBrowserPickPane;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.YesNoComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComponent;

/**
 * <p>Description: 该类只适用于Accounting的HomePage的SearchPane，返回的是Accounting的HomePage的搜索结果的ClientUI</p>
 */


public class ARHomePageSearchInvoiceByDatePane
    extends HomePageMultiRowSearchPane {
  public ARHomePageSearchInvoiceByDatePane() {
    // With every argument null, each input keeps its default, such as From staying on the first
    // day of the current month.
    this(null, null, null, null);
  }

  public ARHomePageSearchInvoiceByDatePane(String customerId, Date from,
                                           Date to, String status) {
    super(new String[] {
          AccountingUtil.getString(
        "ARHomePageByDateSearchPane.CustomerID"),
          AccountingUtil.getString(
        "ARHomePageByDateSearchPane.From"),
          AccountingUtil.getString(
        "ARHomePageByDateSearchPane.To"),
          AccountingUtil.getString(
        "ARHomePageByDateSearchPane.IncludeCM"),
          AccountingUtil.getString(
        "ARHomePageByDateSearchPane.Status")
    }, new JComponent[] {
          new AddressBrowserPickPane(),
          new JDatePicker(ClientUtil.getMonthFirstDay()),
          new JDatePicker(),
          new YesNoComboBox(),
          new GeneralStatusComboBox(new String[] {
          "OPEN",
          "CLOSED",
          "ALL"
    })
    }
                              , AccountingUtil.getString(
        "ARHomePageSearchInvoiceByDatePane.2SearchInvoiceByDate"));
    // Each preset is skipped when its argument is null. The include-credit-memo box at index 3 has
    // no preset and keeps its default.
    if (customerId != null) {
      ( (AddressBrowserPickPane) this.
       getInputComponent(0)).setText(customerId);
    }
    if (from != null) {
      ( (JDatePicker) this.getInputComponent(1)).setSelectedDate(from);
    }
    if (to != null) {
      ( (JDatePicker) this.getInputComponent(2)).
          setSelectedDate(to);
    }
    if (status != null) {
      ( (GeneralStatusComboBox) this.getInputComponent(4)).setSelectedItem(
          status);
    }
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    ARInvoiceListUI ui = new ARInvoiceListUI() {
      private String getCustomerId() {
        return (String) getValue(0);
      }

      private Date getFromDate() {
        return (Date) getValue(1);
      }

      private Date getToDate() {
        return (Date) getValue(2);
      }

      // The Boolean is unboxed, so input 3 must hold a non-null Boolean.
      private boolean isIncludeCM() {
        return (Boolean) getValue(3);
      }

      private String getStatus() {
        return (String) getValue(4);
      }

      // The same six filter values go to the count, the paged query and the totals, so the row
      // count and totals match the listed rows.
      public int getTotalCount() throws ServerActionException {
        return AccountingServerActionManager.getInstance().getARsCountByDate(
            getCustomerId(), false, isIncludeCM(), getFromDate(), getToDate(),
            getStatus());
      }

      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException {
        return AccountingServerActionManager.getInstance().findARsByDate(
            getCustomerId(), false, isIncludeCM(), getFromDate(), getToDate(),
            getStatus(), firstIndex, maxLength);
      }

      public Object getInfoPaneData() throws ServerActionException {
        return AccountingServerActionManager.getInstance().
            findARsTotalMoneyByDate(getCustomerId(), false, isIncludeCM(),
                                    getFromDate(), getToDate(), getStatus());
      }

      // Forces the info pane on, and getInfoPane supplies a new instance each time it is called.
      protected boolean hasInfoPane() {
        return true;
      }

      public ListUIInfoPane getInfoPane() {
        return new ARInvoiceByDateListUIInfoPane();
      }

      public String getHeaderTitle() {
        return super.getHeaderTitle();
      }
    };
    return ui;
  }
}
