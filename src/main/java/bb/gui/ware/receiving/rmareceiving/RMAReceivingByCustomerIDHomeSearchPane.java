/*
 * Home-page search pane that takes one text entry and opens a paged list of RMA receivers looked
 * up by customer ID on the warehouse server. getSearchResultUI returns an anonymous
 * RMAReceiverListResultListUI. Its paging and total-count methods query the server with the
 * captured input. Its quick-search methods use whatever search text the list passes in.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RMAReceivingByCustomerIDHomeSearchPane extends
    HomePageSingleTextFieldSearchPane
{
  public RMAReceivingByCustomerIDHomeSearchPane()
  {
    super(
        WareHouseUtil
            .getString("RMAReceivingByCustomerIDHomeSearchPane.2SearchRMAReceiverByCustomerID"),
        true);
  }

  /**
   * The input is final so that the anonymous list can keep using it for every later page request.
   */
  protected ClientUI getSearchResultUI(final String input)
      throws ServerActionException
  {
    RMAReceiverListResultListUI ui = new RMAReceiverListResultListUI()
    {

      // Fetches one page: firstIndex and length pick the slice, and the filter is always the
      // original input.
      public Collection queryFromServer(int firstIndex, int length)
          throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .findRMAReceiverListResultsByCustID(input, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .getRMAReceiverListResultsCountByCustID(input);
      }

      // Quick search ignores the input and filters by the text typed in the list, with the same
      // server lookup.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                             int length)
          throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .findRMAReceiverListResultsByCustID(searchText, firstIndex, length);
      }

      public int getCountOnQuickSearch(String searchText)
          throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .getRMAReceiverListResultsCountByCustID(searchText);
      }

    };

    ui.setTitle(WareHouseUtil
        .getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));
    // The header is the localized prefix, then the raw input, then a closing quote and period.
    ui.setHeaderTitle(WareHouseUtil
        .getString("ReceivingHomeSearchRmaPane.RMAwhosenumbersstartwith")
        + input + "'.");

    return ui;
  }

}
