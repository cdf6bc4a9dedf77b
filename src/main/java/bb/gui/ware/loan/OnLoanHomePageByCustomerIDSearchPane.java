/*
 * Single text-field search pane that lists on-loan items matching the typed address id. It builds
 * an anonymous OnLoanItemListUI whose paged query and total count both use the captured input.
 * Quick search inside the list reruns the same address-id search with whatever new text is
 * entered. The instance initializer puts the input into the list's quick-search box so that it
 * shows the current filter.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageByCustomerIDSearchPane extends
    HomePageSingleTextFieldSearchPane {
  public OnLoanHomePageByCustomerIDSearchPane() {
    super(WareHouseUtil.getString(
        "OnLoanHomePageByCustomerIDSearchPane.2SearchbyCustomerID"), true);
  }
  protected ClientUI getSearchResultUI (final String input) throws
   ServerActionException {
    OnLoanItemListUI ui = new OnLoanItemListUI() {
      {
        getOperationPane().setSearchText(input);
      }
      // Both the query and the count take the same input, so the page count matches the rows
      // returned.
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllOnLoanByAddressId(input, firstIndex, length);
      }
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllOnLoanCountByAddressId(input);
      }
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length) throws
        ServerActionException {
      return WarehouseServerActionManager.getInstance().
          findAllOnLoanByAddressId(searchText,
                         firstIndex, length);
    }
    public int getCountOnQuickSearch(String searchText) throws
        ServerActionException {
      return WarehouseServerActionManager.getInstance().
          getAllOnLoanCountByAddressId(searchText);
    }

    };
    ui.setTitle(WareHouseUtil.getString("OnLoanHomePageByCustomerIDSearchPane.SearchOnLoanItemsbyCustomerID"));
    // The header is the localized prefix, then the input, then a closing quote and a full stop;
    // for example, input C100 ends the header with C100'.
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomePageByCustomerIDSearchPane.OnLoanItemswhoseCustomerIdstartwith") + input + "'.");
    return ui;
  }
}
