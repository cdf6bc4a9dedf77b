/*
 * Lists open loan items for one customer address ID typed on the home page. The item list's page
 * query and count use the original input, while its quick-search overrides run the same open-loan
 * lookup on text typed later in the list's search box. The initializer puts the original ID in
 * that box so that both paths start from the same text.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageOpenByCustomerIDSearchPane extends HomePageSingleTextFieldSearchPane {

  public OnLoanHomePageOpenByCustomerIDSearchPane() {
    super(WareHouseUtil.getString("OnLoanHomePageOpenByCustomerIDSearchPane.2SearchOpenbyID"), true);
  }

  @Override
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    OnLoanItemListUI ui = new OnLoanItemListUI() {
      {super.getOperationPane().setSearchText(input);}
      @Override
      public Collection queryFromServer(int firstIndex, int length)
          throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllOpenOnLoanByAddressId(
            input, firstIndex, length);
      }
      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllOpenOnLoanCountByAddressId(input);
      }
      // Quick-search data and quick-search count take the same text, so paging over a newly typed
      // ID stays consistent.
      @Override
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
          throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllOpenOnLoanByAddressId(searchText, firstIndex, length);
      }
      @Override
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllOpenOnLoanCountByAddressId(searchText);
      }
    };
    ui.setTitle(WareHouseUtil.getString("OnLoanHomePageOpenByCustomerIDSearchPane.SearchOpenOnLoanItembyID"));
    // The header message takes the input as a parameter; for ID 1001, 1001 is inserted into the
    // localized open-item text.
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomePageOpenByCustomerIDSearchPane.OpenOnLoanItem", input));
    return ui;
  }


}
