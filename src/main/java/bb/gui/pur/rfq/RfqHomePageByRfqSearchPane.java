/*
 * Provides a single text-field search that lists RFQs matching an RFQ number. The field is
 * pre-filled with the search prefix built by ClientUtil.getSearchPrefixWithYear("RFQ"). The typed
 * input drives both the count and the paged query of an anonymous RfqListUI, and it is also
 * inserted into the header title.
 */
package bb.gui.pur.rfq;

import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

import java.util.Collection;

/**
 * RfqHomePageByRfqSearchPane searches RFQs by RFQ number.
 */

public class RfqHomePageByRfqSearchPane
    extends HomePageSingleTextFieldSearchPane {

  public RfqHomePageByRfqSearchPane() {
    super(PurchasingUtil.getString("RfqHomePageByRfqSearchPane.Super"), true);

    // initial value: the RFQ prefix with the current year
    getTextField().setText(ClientUtil.getSearchPrefixWithYear("RFQ"));

  }

  /**
   * input is final because the anonymous list captures it. Count and paging use the same value, so
   * the total matches the pages.
   */
  protected ClientUI getSearchResultUI(final String input) throws
      ServerActionException {
    RfqListUI ui = new RfqListUI(false) {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findRequestForQuoteListResultsByRfqNumber(input, firstIndex, length);
      }

      public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getRequestForQuoteListResultsCountByRfqNumber(input);
      }

    };
    ui.setTitle(PurchasingUtil.getString("RfqHomePageByRfqSearchPane.Title"));

    // The header is the localized pattern filled with the raw input.
    ui.setHeaderTitle(PurchasingUtil.
        getString("RfqHomePageByRfqSearchPane.HeaderTitle", input));

    return ui;
  }
}
