/*
 * Home-page search pane with no input that opens a paged list of return-to-vendor items that are
 * due. getSearchResultUI creates an anonymous RTVItemDueOpenListUI whose total-count and page
 * queries both go to the due-item calls of the purchasing server manager, then sets localized
 * window and header titles.
 */
package bb.gui.pur.rtv;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RTVHomePageDueSearchPane extends HomePageBaseSearchPane {
  public RTVHomePageDueSearchPane() {
    super(PurchasingUtil.getString("RTVHomePageDueSearchPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RTVItemDueOpenListUI rtvItemDueOpenListUI = new RTVItemDueOpenListUI() {
      public int getTotalCount() throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getDueReturnToVendorItemListResultsCount();
      }

      // The start index and page length are passed to the server unchanged; this pane does no
      // paging arithmetic of its own.
      public Collection queryFromServer(int pageRecordIndexFrom, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findDueReturnToVendorItemListResults(pageRecordIndexFrom,
            length);
      }
    };
    rtvItemDueOpenListUI.setTitle(PurchasingUtil.getString(
        "RTVHomePageDueSearchPane.Title"));
    rtvItemDueOpenListUI.setHeaderTitle(PurchasingUtil.getString(
        "RTVHomePageDueSearchPane.HeaderTitle"));
    return rtvItemDueOpenListUI;
  }

}
