/*
 * Searches on-loan shippers that are still open for receiving, matching the typed number. The
 * returned OnloanReceivingListUI fetches pages and the total count from the server on demand. Both
 * calls use the same captured input.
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
 * 根据编号搜索可收货的OnloanShipper
 */

public class ReceivingHomeSearchOnloanShipperPane extends HomePageSingleTextFieldSearchPane {
  public ReceivingHomeSearchOnloanShipperPane() {
    super(WareHouseUtil.getString("ReceivingHomeSearchOnloanShipperPane.2SearchOnloanShipper"), true);
    // Unlike the on-loan receive pane, this prefix includes the year.
    getTextField().setText(ClientUtil.getSearchPrefixWithYear("LNSH"));
  }

  /**
   * No input check is made, so whatever text the field holds, including just the prefix, becomes
   * the query for every page.
   */
  protected ClientUI getSearchResultUI(final String input) throws ServerActionException {
	OnloanReceivingListUI ui = new OnloanReceivingListUI() {
      // Each call fetches one page, starting at firstIndex and holding up to length rows.
      public Collection queryFromServer(int firstIndex, int length) throws ServerActionException {
        return WarehouseServerActionManager.getInstance().findOpenOnloanShipperForReceiver(input, firstIndex, length);
      }
      // Gives the total match count for the same input, kept consistent with the paged query.
      public int getTotalCount() throws ServerActionException {
        return WarehouseServerActionManager.getInstance().getOpenOnloanShipperForReceiverCount(input);
      }
    };
    ui.setTitle(WareHouseUtil.getString("ReceivingHomeSearchOnloanShipperPane.OnloanShipperForReceive"));
    ui.setHeaderTitle(WareHouseUtil.getString("ReceivingHomeSearchOnloanShipperPane.OnloanShipperForReceive"));
    return ui;
  }
}
