/*
 * Lists receivers matching the typed RN text that appear in the "received without payable" list.
 * No server call happens here; the returned ReceiverOpenListUI calls its two overridden methods
 * later to page through results. Both methods query with the same captured input.
 */
package bb.gui.ware.receiving;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

/**
 * 搜索已签收没有创建应付帐款的收货单
 * 按照RN编号查找
 */

public class ReceivingHomePageOpenByRNSearchPane extends HomePageSingleTextFieldSearchPane {

  public ReceivingHomePageOpenByRNSearchPane() {
      super(WareHouseUtil.getString("ReceivingHomePageOpenByRNSearchPane.2SearchOpenReceiver"), true);
      // The year-based "R" prefix is prefilled, as in the receiver lookup pane.
      getTextField().setText(ClientUtil.getSearchPrefixWithYear("R"));
  }

  /**
   * The input is final so the anonymous subclass can capture it; every later page fetch and count
   * reuses this exact text.
   */
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
    final ReceiverOpenListUI ui = new ReceiverOpenListUI() {
      // Called by the list UI with a start index and page length, so only one page is fetched per
      // call.
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOpenReceiversByRn(input, firstIndex, length);
      }

      // Supplies the total count for the same input, presumably used by the list UI to size its
      // paging.
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOpenReceiversCountByRn(input);
      }
    };
    // Window title and header title share the same localized string.
    ui.setTitle(WareHouseUtil.getString("ReceivingHomePageOpenByRNSearchPane.ReceivedReceiverswithoutPayable"));
    ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomePageOpenByRNSearchPane.ReceivedReceiverswithoutPayable"));
    return ui;
  }
}
