/*
 * Searches loans by customer PO number from a single text field and returns a paged loan list for
 * the entered text. The anonymous list UI has two query paths. queryFromServer and getTotalCount
 * use the original input, while the quick-search overrides use whatever text is later typed in the
 * list's own search box. Both paths go to the same server PO lookup.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageByPOSearchPane extends HomePageSingleTextFieldSearchPane {

  public OnLoanHomePageByPOSearchPane() {
    super(WareHouseUtil.getString("OnLoanHomePageByPOSearchPane.2SearchbyCustomerPO"), true);
  }
  
  @Override
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    OnLoanListUI ui = new OnLoanListUI() {
      {super.getOperationPane().setSearchText(input);}
      @Override
      public Collection getDataOnQuickSearch(String searchText, int firstIndex, int length)
          throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOnLoansByPoNumber(searchText, firstIndex,
            length);
      }
      @Override
      public int getCountOnQuickSearch(String searchText) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOnLoansByPoNumberCount(searchText);
      }
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOnLoansByPoNumber(input, firstIndex, length);
      }
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOnLoansByPoNumberCount(input);
      }
    };
    ui.setTitle(WareHouseUtil.getString("OnLoanHomePageByPOSearchPane.SearchOnLoanbyPO"));
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomePageByPOSearchPane.super", input));
    return ui;
  }
}
