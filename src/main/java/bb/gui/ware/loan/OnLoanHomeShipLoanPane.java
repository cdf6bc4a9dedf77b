/*
 * Opens the ship screen for one loan number. The server's shipping result is shown in the loan
 * ship UI, or a no-data message appears when the result is null or has no shipping items.
 */
package bb.gui.ware.loan;

import bb.common.ShippingResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

public class OnLoanHomeShipLoanPane extends HomePageSingleTextFieldSearchPane {

  public OnLoanHomeShipLoanPane() {
    super(WareHouseUtil.getString("OnLoanHomeShipLoanPane.2ShipOnLoan"), false);
    getTextField().setText("LN");
  }
  
  @Override
  protected ClientUI getSearchResultUI(String input) throws ServerActionException {
    try {
      ShippingResult vo = WarehouseServerActionManager.getInstance().getOnLoanShippingResult(input);
      if (vo == null) {
        CommonUI.showNoData(this);
        return null;
      }
      // A result with no items is handled like a missing one, so the ship UI is not opened with an
      // empty item set.
      if (vo.getShippingItems().isEmpty()) {
        CommonUI.showNoData(this);
        return null;
      }
      OnLoanShipUI ui = new OnLoanShipUI();
      ui.setVO(vo);
      return ui;
    } catch (ServerActionException ex) {
      ex.printStackTrace();
      throw ex;
    }
  }
}
