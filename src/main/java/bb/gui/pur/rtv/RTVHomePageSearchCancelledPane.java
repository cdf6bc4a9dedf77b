/*
 * Home-page search pane with no input that opens a paged list of cancelled return-to-vendor items.
 * getSearchResultUI returns an anonymous RTVItemListUI that removes its quick search pane and
 * switches its row type to ReturnToVendorByDateListResult. It fetches cancelled-item pages and
 * counts from the purchasing server manager and reuses the pane's own label as the header title.
 * It also wraps table creation so that rows whose status reads CANCELLED are drawn struck through.
 */
package bb.gui.pur.rtv;

import bb.common.ReturnToVendorByDateListResult;
import bb.gui.ServerActionException;
import bb.gui.base.BaseListTable;
import bb.gui.base.ClientUI;
import bb.gui.base.StrikethroughFilter;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.HyperElementTable;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

import twaver.table.TTable;

public class RTVHomePageSearchCancelledPane
    extends HomePageBaseSearchPane {
  public RTVHomePageSearchCancelledPane() {
    super(PurchasingUtil.getString(
        "RTVHomePageSearchCancelledPane.2SearchaseCancelledRTVItems"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RTVItemListUI rtvItemListUI = new RTVItemListUI() {
      {
        // Instance initializer, run after the superclass constructor has finished, so the
        // operation pane it edits can already be reached.
        getOperationPane().deleteQuickSearchPane();
      }

      // Replaces the item row type of RTVItemListUI because the cancelled-items query yields
      // by-date rows; RTVItemActionManager accepts both row types.
      public Class getVOClass() {
        return ReturnToVendorByDateListResult.class;
      }

      public Collection queryFromServer(int firstIndex, int maxLength) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findCancelledReturnToVendorItemsListResults(firstIndex, maxLength);
      }

      public int getTotalCount() throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getCancelledReturnToVendorItemsListResultsCount();
      }

      public String getHeaderTitle() {
        return PurchasingUtil.getString(
            "RTVHomePageSearchCancelledPane.2SearchaseCancelledRTVItems");
      }

      public TTable createTable() {
        TTable table = super.createTable();
        StrikethroughFilter filter = new StrikethroughFilter() {
          public boolean needStrikethrough(Object obj) {
            // Only by-date rows can be struck through; any other object, null included, fails
            // instanceof and falls to false. The status match ignores case, so "cancelled" and
            // "Cancelled" both count.
            if (obj instanceof ReturnToVendorByDateListResult) {
              ReturnToVendorByDateListResult result = (ReturnToVendorByDateListResult) obj;
              if (result != null &&
                  "CANCELLED".equalsIgnoreCase(result.getRtvistatus())) {
                return true;
              }
            }
            return false;
          }
        };
        // Only these two table types take a strikethrough filter. Any other TTable is returned as
        // built, and its rows render without strikethrough.
        if (table instanceof BaseListTable) {
          BaseListTable bTable = (BaseListTable) table;
          bTable.setStrikethroughFilter(filter);
          return bTable;
        }
        else if (table instanceof HyperElementTable) {
          HyperElementTable hTable = (HyperElementTable) table;
          hTable.setStrikethroughFilter(filter);
          return hTable;
        }
        else {
          return table;
        }
      }
    };
    return rtvItemListUI;
  }

}
