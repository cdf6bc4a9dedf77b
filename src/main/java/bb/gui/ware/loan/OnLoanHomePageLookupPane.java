/*
 * Opens a single loan by its exact loan number. The server lookup result is shown in a loan detail
 * UI; when nothing matches, a no-data message appears and null is returned.
 */
package bb.gui.ware.loan;

import bb.common.OnLoanVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class OnLoanHomePageLookupPane extends HomePageSingleTextFieldSearchPane {
  public OnLoanHomePageLookupPane() {
    super(WareHouseUtil.getString("OnLoanHomePage.2LookupOnLoan"), false);
    getTextField().setText("LN");
  }

  @Override
  protected ClientUI getSearchResultUI(String input) throws ServerActionException {
    try {
      OnLoanVO vo =
          WarehouseServerActionManager.getInstance().getOnLoanByLoanNumber(input);
      if (vo == null) {
        CommonUI.showNoData(this);
        return null;
      }
      OnLoanUI ui = new OnLoanUI();
      ui.setVO(vo);
      return ui;
    } catch (ServerActionException ex) {
      // The exception is printed and then rethrown, so the caller still receives the failure.
      ex.printStackTrace();
      throw ex;
    }
  }
}
