/*
 * Home-page search pane that takes one text input, treated as a vendor ID, and opens a paged
 * return-to-vendor list for it. getSearchResultUI builds an anonymous RTVListUI whose count and
 * page queries both send the captured input to the purchasing server manager. It then sets the
 * window and header titles from localized strings that embed the same input.
 */
package bb.gui.pur.rtv;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

public class RTVHomePageByVendorIDSearchPane
    extends HomePageSingleTextFieldSearchPane {
  public RTVHomePageByVendorIDSearchPane() {
    super(PurchasingUtil.getString("RTVHomePageByVendorIDSearchPane.Super"),
          true);
  }

  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException {
    // Count and page query filter by the same input, so the reported total and the fetched pages
    // describe one result set.
    RTVListUI rtvListUI = new RTVListUI() {
      public int getTotalCount() throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getReturnToVendorListResultsCountByVendorId(input);
      }

      public Collection queryFromServer(int pageRecordIndexFrom, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findReturnToVendorListResultsByVendorId(input,
            pageRecordIndexFrom,
            length);
      }
    };
    rtvListUI.setTitle(PurchasingUtil.getString(
        "RTVHomePageByVendorIDSearchPane.Title", input));
    rtvListUI.setHeaderTitle(PurchasingUtil.getString(
        "RTVHomePageByVendorIDSearchPane.HeaderTitle", input));
    return rtvListUI;
  }
}
