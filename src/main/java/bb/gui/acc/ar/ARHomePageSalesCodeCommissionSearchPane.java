/*
 * Five-row home-page search form for sales code commissions: invoice date type, status (OPEN,
 * CLOSED or ALL), a From date preset to the first day of the current month, a To date, and a sales
 * code. Running it returns a new SalesCodeCommissionListUI; none of the inputs is passed to that
 * UI here.
 */
package bb.gui.acc.ar;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.swing.GeneralStatusComboBox;
import bb.gui.swing.JDatePicker;
import bb.gui.swing.SalesCodeComboBox;
import bb.gui.swing.homepage.HomePageMultiRowSearchPane;

import javax.swing.JComponent;

/**
 * <p>Description: 该类只适用于Accounting的HomePage的SearchPane，返回的是Accounting的HomePage的搜索结果的ClientUI</p>
 */


public class ARHomePageSalesCodeCommissionSearchPane
    extends HomePageMultiRowSearchPane {

  public ARHomePageSalesCodeCommissionSearchPane() {
    super(new String[] {
          AccountingUtil.getString(
        "ARHomePageSalesCodeCommissionSearchPane.InvoiceDateType"),
          AccountingUtil.getString(
        "ARHomePageSalesCodeCommissionSearchPane.Status"),
          AccountingUtil.getString(
        "ARHomePageCommissionSearchPane.From"),
          AccountingUtil.getString(
        "ARHomePageSalesCodeCommissionSearchPane.To"),
          AccountingUtil.getString(
        "ARHomePageSalesCodeCommissionSearchPane.SalesCode")
    }, new JComponent[] {
          new InvoiceDateTypeComboBox(),
          new GeneralStatusComboBox(new String[] {
          "OPEN",
          "CLOSED",
          "ALL"
    }),
          new JDatePicker(ClientUtil.getMonthFirstDay()),
          new JDatePicker(),
          new SalesCodeComboBox()
    }
                              , AccountingUtil.getString(
        "ARHomePageSalesCodeCommissionSearchPane.SearchSalesCodeCommission"));
    // Index 4 is the sales code box, following the order of the component array above; changing
    // that order breaks this cast.
    ClientUtil.setHighlightComponent( (SalesCodeComboBox) this.
                                     getInputComponent(
        4));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    return new SalesCodeCommissionListUI();
  }
}
