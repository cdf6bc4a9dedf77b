/*
 * Opens a paged list of all open loans without any input, fetching pages and the total count from
 * the server's open-loan queries.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageOpenSearchPane extends HomePageBaseSearchPane{

  public OnLoanHomePageOpenSearchPane() {
    super(WareHouseUtil.getString("OnLoanHomePageOpenSearchPane.2SearchOpen"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    OnLoanOpenDueListUI ui = new OnLoanOpenDueListUI() {
      @Override
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllOpenLoan(firstIndex, length);
      }
      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllOpenLoanCount();
      }
      // The header is computed on each call from the same localized string this pane passes as its
      // own title, instead of being set through setHeaderTitle.
      public String getHeaderTitle(){
        return WareHouseUtil.getString("OnLoanHomePageOpenSearchPane.2SearchOpen");
      }
    };
    return ui;
  }
}
