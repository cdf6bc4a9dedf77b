/*
 * Looks up a single RFQ by its number and opens it in an RfqUI. The text field starts with "RFQ".
 * If no RFQ matches, or the server call fails, the user sees a message or the exception dialog,
 * and the method returns null instead of a UI.
 */
package bb.gui.pur.rfq;

import bb.common.RequestForQuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * RfqHomePageLookupSearchPane shows the search result.
 */

public class RfqHomePageLookupSearchPane
    extends HomePageSingleTextFieldSearchPane {

  public RfqHomePageLookupSearchPane() {
    super(PurchasingUtil.getString(
        "RfqHomePageLookupSearchPane.Super"), false);

    // initial value: the RFQ prefix
    getTextField().setText("RFQ");
  }

  /**
   * Catches ServerActionException itself, so despite its declared throws clause it reports
   * failures by returning null.
   */
  protected ClientUI getSearchResultUI(String input) throws
      ServerActionException {

    try {
      RequestForQuoteVO vo = PurchasingServerActionManager.
          getInstance().getRequestForQuoteByRfqNumber(input);

      // A missing RFQ shows a message with the entered number substituted in.
      if (vo == null) {
        CommonUI.showMessage(this,
                             PurchasingUtil.getString(
            "RfqHomePageLookupSearchPane.NoRFQwithnumber0found",
            input));

        return null;
      }
      RfqUI ui = new RfqUI();
      ui.setVO(vo);

      return ui;
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);

      return null;
    }

  }

}
