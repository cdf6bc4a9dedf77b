/*
 * Offers a home-page entry with no input that opens the loan check list, paging through the
 * check-list rows fetched from the warehouse server.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageCheckListPane extends HomePageBaseSearchPane  {

  public OnLoanHomePageCheckListPane() {
    super(WareHouseUtil.getString("OnLoanHomePageCheckListPane.CheckList"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    OnLoanCheckListUI ui = new OnLoanCheckListUI() {
      {
        // The quick-search pane is removed because this list takes no search text; only
        // queryFromServer and getTotalCount drive it.
        getOperationPane().deleteQuickSearchPane();
      }

      @Override
      public Collection queryFromServer(int firstIndex,int length)
          throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findCheckList(firstIndex, length);
      }

      @Override
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getCheckListCount();
      }
    };
    // Title and header share one localized string.
    ui.setTitle(WareHouseUtil.getString("OnLoanHomePageCheckListPane.CheckList"));
    ui.setHeaderTitle(WareHouseUtil.getString("OnLoanHomePageCheckListPane.CheckList"));
    return ui;
  }

  

}
