/*
 * Opens the loan review list showing every loan control record, paging with the server's find-all
 * and count calls; no title or header is set here.
 */
package bb.gui.ware.loan;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnLoanHomePageSearchAllOnLoanApprovals extends HomePageBaseSearchPane {

  public OnLoanHomePageSearchAllOnLoanApprovals() {
    super(WareHouseUtil.getString("OnLoanHomePage.2SearchAllOnLoanReview"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    OnLoanReviewListUI ui = new OnLoanReviewListUI(){
      // The count and the page query must cover the same records so the page count matches the
      // rows fetched.
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getAllOnloanControlCount();
      }
      public Collection queryFromServer(int firstIndex, int maxLength) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findAllOnloanControl(firstIndex, maxLength);
      }
    };
    return ui;
  }

}
