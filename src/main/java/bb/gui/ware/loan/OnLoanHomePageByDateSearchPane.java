/*
 * Multi-row search pane for on-loan items by date range, filtered by part number, customer id,
 * salesman and status, and reusing the sales-order labels. Its anonymous OnLoanItemListUI reads
 * the pane's current values through getValue(index), indexed in the order of the components given
 * to the constructor. The paged query, the total count and the header all read these values. The
 * list's quick search is removed, so results come only from these fields.
 */
package bb.gui.ware.loan;

import bb.common.PartPK;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.sales.SalesUtil;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public class OnLoanHomePageByDateSearchPane extends HomePageMultiRowSearchPane {
  public OnLoanHomePageByDateSearchPane() {
    // The label and component arrays run in parallel: 0 date type, 1 from (defaults to the first
    // day of the current month), 2 to, 3 part number, 4 customer id, 5 salesman, 6 status (OPEN,
    // CLOSED or ALL).
    super(
        new String[]{
        SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.DateType"),
        SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.From"),
        SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.To"),
        SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.PartNumber"),
        SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.CustomerID"),
        SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.Salesman"),
        SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.Status")
        },
        new JComponent[]{
        new JComboBox(new String[]{"Loan Date", "DELIVERY DATE"}),

          new JDatePicker(ClientUtil.getMonthFirstDay()),
          new JDatePicker(),
          new JTextField(),
          new JTextField(),
          new JTextField(),
          new JComboBox(new String[]{"OPEN", "CLOSED", "ALL"})
        },
        WareHouseUtil.getString(
        "OnLoanHomePageByDateSearchPane.2SearchbyDate"));
  }

  public ClientUI getSearchResultUI()
      throws ServerActionException {
    OnLoanItemListUI ui = new OnLoanItemListUI() {
      {
        getOperationPane().deleteQuickSearchPane();
      }

      public Collection queryFromServer(int firstIndex, int maxLength)
          throws ServerActionException {
        // The part number is wrapped in a PartPK with a fixed second key, and the date flag is
        // true only when the first combo shows "DELIVERY DATE", false for the other choice.
        return WarehouseServerActionManager.getInstance().
            findOnLoanItemsByDate(
                new PartPK( (String) getValue(3), "P/A"), //partpk
                (String) getValue(4), //customer id
                (String) getValue(5), //sales id
                (String) getValue(6), //order status
                "DELIVERY DATE".equals(getValue(0)),
                (Date) getValue(1),
                (Date) getValue(2),
                firstIndex, maxLength);
      }


      // The arguments must match queryFromServer in value and order, or the total count would not
      // agree with the rows that are paged in.
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().
            getOnLoanItemsCountByDate(
            new PartPK( (String) getValue(3), "P/A"),
            (String) getValue(4), //customer id
                (String) getValue(5), //sales id
                (String) getValue(6), //order status
                "DELIVERY DATE".equals(getValue(0)),
            (Date) getValue(1),
            (Date) getValue(2));
      }

      // Only the customer id and the two dates, formatted as local date strings, fill the
      // sales-order header template; part number, salesman and status are not shown.
      public String getHeaderTitle() {
        return SalesUtil.getString(
            "SalesOrderHomePageByDateSearchPane.HeaderTitle",
            new String[]{
            (String) getValue(4),
                        ClientUtil.getDateLocalString( (Date) getValue(1)),
                        ClientUtil.getDateLocalString( (Date) getValue(2))
            });
      }
    };
    return ui;
  }
}
