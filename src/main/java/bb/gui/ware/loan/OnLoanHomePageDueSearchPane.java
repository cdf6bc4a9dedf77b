/*
 * Opens a paged list of every due loan with no input needed. The anonymous list UI's page query
 * and total count both call the server's all-due-loan lookups, and the title and header come from
 * fixed localized strings.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageDueSearchPane extends HomePageBaseSearchPane{
  public OnLoanHomePageDueSearchPane() {
    super(WareHouseUtil.getString("OnLoanHomePage.2SearchDue"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    // Both overrides must describe the same result set so that the page count matches the rows
    // fetched.
    OnLoanOpenDueListUI ui = new OnLoanOpenDueListUI() {
      @Override
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllDueLoan(firstIndex, length);
      }
      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllDueLoanCount();
      }
    };
    ui.setTitle(WareHouseUtil.getString("OnLoanHomePageDueSearchPane.SearchDue"));
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomePageDueSearchPane.SearchDueOnLoanItem"));
    return ui;
  }
}
