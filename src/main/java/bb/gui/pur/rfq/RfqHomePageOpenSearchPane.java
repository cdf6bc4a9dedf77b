/*
 * Provides a home-page entry listing open RFQ items. It returns an anonymous RfqItemListUI that
 * loads its column layout from a dedicated configuration file and fetches the count and pages
 * through the open-item server calls. The header text is fixed.
 */
package bb.gui.pur.rfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * Search open RFQ
 */

public class RfqHomePageOpenSearchPane
    extends HomePageBaseSearchPane {

  public RfqHomePageOpenSearchPane() {
    super(PurchasingUtil.getString(
        "RfqHomePageOpenSearchPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RfqItemListUI ui = new RfqItemListUI(false) {
      // Replaces the default list layout with the open-RFQ configuration file.
      protected String getConfFileName() {
        return "RequestForQuoteItemListResultForOpenRFQ.xml";
      }

      // Must cover the same set as queryFromServer so the reported total matches the pages.
      public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getOpenRequestForQuoteItemListResultsCount();
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findOpenRequestForQuoteItemListResults(firstIndex, length);
      }

      public String getHeaderTitle() {
        return PurchasingUtil.getString(
                "RfqHomePageOpenSearchPane.HeaderTitle");
      }
    };

    return ui;
  }
}
