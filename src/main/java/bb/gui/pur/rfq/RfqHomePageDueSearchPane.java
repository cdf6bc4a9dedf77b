/*
 * Provides a home-page entry listing RFQ items the server reports as due. It returns an anonymous
 * RfqItemListUI that fetches the count and pages through the due-item server calls, with a fixed
 * localized header. No user input is involved.
 */
package bb.gui.pur.rfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * RFQ Home page search due RFQs
 */

public class RfqHomePageDueSearchPane
    extends HomePageBaseSearchPane {

  public RfqHomePageDueSearchPane() {
    super(PurchasingUtil.getString(
        "RfqHomePageDueSearchPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // Overrides only the count, the query and the header; every other list behavior is inherited
    // from RfqItemListUI.
    RfqItemListUI ui = new RfqItemListUI(false) {

      public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getDueRequestForQuoteItemListResultsCount();
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findDueRequestForQuoteItemListResults(firstIndex,
            length);
      }

      public String getHeaderTitle() {
        return PurchasingUtil.getString(
            "RfqHomePageDueSearchPane.HeaderTitle");
      }
    };

    return ui;
  }
}
