/*
 * Home-page search pane with no input that opens a paged list of open return-to-vendor items.
 * getSearchResultUI creates an anonymous RTVItemDueOpenListUI whose total-count and page queries
 * both go to the open-item calls of the purchasing server manager, then sets localized window and
 * header titles.
 */
package bb.gui.pur.rtv;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

public class RTVHomePageOpenSearchPane extends HomePageBaseSearchPane {
  public RTVHomePageOpenSearchPane() {
    super(PurchasingUtil.getString("RTVHomePageOpenSearchPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RTVItemDueOpenListUI rtvItemOpenListUI = new RTVItemDueOpenListUI() {
      public int getTotalCount() throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getOpenReturnToVendorItemListResultsCount();
      }

      // The start index and page length are passed to the server unchanged; this pane does no
      // paging arithmetic of its own.
      public Collection queryFromServer(int pageRecordIndexFrom, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findOpenReturnToVendorItemListResults(pageRecordIndexFrom,
            length);
      }
    };
    rtvItemOpenListUI.setTitle(PurchasingUtil.getString(
        "RTVHomePageOpenSearchPane.Title"));
    rtvItemOpenListUI.setHeaderTitle(PurchasingUtil.getString(
        "RTVHomePageOpenSearchPane.HeaderTitle"));
    return rtvItemOpenListUI;
  }

}
