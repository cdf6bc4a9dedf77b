/*
 * Finds open loans for shipping whose loan number matches the typed text and lists them in the
 * ship list UI. The field starts with LN plus the last two digits of the current year, taken from
 * a calendar for the client locale. The list's quick-search overrides rerun the same shipper
 * lookup with newly typed text.
 */
package bb.gui.ware.loan;

import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Calendar;
import java.util.Collection;

public class OnLoanHomeSearchLoanToShipPane extends HomePageSingleTextFieldSearchPane {

  /**
   * Field initializers run before the rest of the constructor body, so the calendar exists when
   * the constructor reads its year.
   */
  Calendar cal = Calendar.getInstance(ClientContext.getLocale());
  public OnLoanHomeSearchLoanToShipPane() {
    super(WareHouseUtil.getString("OnLoanHomeSearchLoanToShipPane.2SearchOnLoan"), true);
    // substring(2) keeps the year's last two digits; for 2024 the field reads LN24.
    getTextField().setText("LN" + String.valueOf(cal.get(Calendar.YEAR)).substring(2));
  }

  @Override
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    OnLoanShipListUI ui = new OnLoanShipListUI() {
      {super.getOperationPane().setSearchText(input);}
      @Override
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOpenOnLoansForShipper(input, firstIndex, length);
      }

      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOpenOnLoansForShipperCount(input);
      }

      @Override
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
          throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOpenOnLoansForShipper(searchText, firstIndex, length);
      }

      @Override
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOpenOnLoansForShipperCount(searchText);
      }
    };
    ui.setTitle(WareHouseUtil.getString("OnLoanHomeSearchLoanToShipPane.OnLoansthartstartwith") +  input + "\".");
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomeSearchLoanToShipPane.OnLoansthartstartwith") + input + "\".");
    return ui;
  }
}
