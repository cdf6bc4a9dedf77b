/*
 * Looks up past-due loan items for one customer address ID typed in a single text field. The
 * returned item list pages through the server's past-due results for that ID. Its quick-search
 * overrides run the same past-due query on any ID typed later in the list, so another customer can
 * be searched from the list itself.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageDueByCustomerIDSearchPane extends HomePageSingleTextFieldSearchPane {
  public OnLoanHomePageDueByCustomerIDSearchPane() {
    super(WareHouseUtil.getString("OnLoanHomePageDueByCustomerIDSearchPane.2SearchDuebyID"), true);
  }

  @Override
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    OnLoanItemListUI ui = new OnLoanItemListUI() {
      {super.getOperationPane().setSearchText(input);}
      @Override
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
          throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllPastDueLoanByAddressId(searchText, firstIndex,length);
      }
      @Override
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllPastDueLoanCountByAddressId(searchText);
      }
      @Override
      public Collection queryFromServer(int firstIndex, int length)
          throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllPastDueLoanByAddressId(input, firstIndex, length);
      }

      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllPastDueLoanCountByAddressId(input);
      }

    };
    ui.setTitle(WareHouseUtil.getString("OnLoanHomePageDueByCustomerIDSearchPane.SearchDueOnLoanItembyID"));
    // The header key is formatted with the input ID as its parameter.
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomePageDueByCustomerIDSearchPane.super", input));
    return ui;
  }
}
