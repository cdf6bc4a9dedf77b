/*
 * Home-page search pane that takes one text entry and opens a paged list of RMA receivers matched
 * by receiver number on the warehouse server. getSearchResultUI returns an anonymous
 * RMAReceiverListResultListUI. Its page and count methods query the server with the captured
 * input. Its quick-search methods send the list's own search text instead. Titles come from the
 * same resource keys as the customer ID search.
 */
package bb.gui.ware.receiving.rmareceiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class RMAReceivingByRMAReceiverNumberHomeSearchPane extends
    HomePageSingleTextFieldSearchPane
{
  public RMAReceivingByRMAReceiverNumberHomeSearchPane()
  {
    super(
        WareHouseUtil
            .getString("RMAReceivingByRMAReceiverNumberHomeSearchPane.2SearchRMAReceiverByRMAReceiver"),
        true);
  }

  /**
   * The input is final because the anonymous list keeps it and reuses it for each page and count
   * request.
   */
  protected ClientUI getSearchResultUI(final String input)
      throws ServerActionException
  {
    RMAReceiverListResultListUI ui = new RMAReceiverListResultListUI()
    {

      // Returns the page that starts at firstIndex and holds at most length rows, filtered by the
      // original input.
      public Collection queryFromServer(int firstIndex, int length)
          throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .findRMAReceiverListResultsByRMAReceiverNumber(input, firstIndex,
                length);
      }

      public int getTotalCount() throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .getRMAReceiverListResultsCountByRMAReceiverNumber(input);
      }

      // Filters by the quick-search text, not the home-page input, while using the same
      // receiver-number lookup.
      public Collection getDataOnQuickSearch(String searchText, int firstIndex,
                                             int length)
          throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .findRMAReceiverListResultsByRMAReceiverNumber(searchText,
                firstIndex, length);
      }

      public int getCountOnQuickSearch(String searchText)
          throws ServerActionException
      {
        return WarehouseServerActionManager.getInstance()
            .getRMAReceiverListResultsCountByRMAReceiverNumber(searchText);
      }

    };

    ui.setTitle(WareHouseUtil
        .getString("ReceivingHomeSearchRmaPane.SearchRMAstoreceive"));
    // The header joins the localized prefix, the input exactly as entered, and a closing quote
    // with a period.
    ui.setHeaderTitle(WareHouseUtil
        .getString("ReceivingHomeSearchRmaPane.RMAwhosenumbersstartwith")
        + input + "'.");

    return ui;
  }
}
