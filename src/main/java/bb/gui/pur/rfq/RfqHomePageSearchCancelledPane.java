/*
 * Provides a home-page entry listing cancelled RFQ items. It returns an anonymous RfqItemListUI
 * that takes its count and pages from the cancelled-item server calls. The list uses the same
 * column configuration file as the open-RFQ list, and its header uses the pane's own caption key.
 */
package bb.gui.pur.rfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * RfqHomePageSearchCancelledPane searches cancelled RFQ items.
 */

public class RfqHomePageSearchCancelledPane
    extends HomePageBaseSearchPane {

  public RfqHomePageSearchCancelledPane() {
    super(PurchasingUtil.getString(
            "RfqHomePageSearchCancelledPane.2SearchCancelledFRQItems"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RfqItemListUI ui = new RfqItemListUI(false) {
      // Reuses the open-RFQ layout file, so changes to that file also change this cancelled-items
      // list.
      protected String getConfFileName() {
        return "RequestForQuoteItemListResultForOpenRFQ.xml";
      }

      public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getCancelledRequestForQuoteItemListResultsCount();
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findCancelledRequestForQuoteItemListResults(firstIndex,
            length);
      }

      // Uses the same key the constructor passes as the pane caption.
      public String getHeaderTitle() {
        return PurchasingUtil.getString(
            "RfqHomePageSearchCancelledPane.2SearchCancelledFRQItems");
      }
    };

    return ui;
  }
}
