/*
 * Offers a home-page entry that lists RFQ messages fetched from the purchasing server. The
 * constructor hands the localized caption to the base pane. getSearchResultUI builds an anonymous
 * RfqMessageListUI whose count and paging queries both pass an empty status array and an empty ID
 * string, so the reported total and the fetched pages use identical criteria.
 */
package bb.gui.pur.rfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * RfqHomePageAllMessagePane shows all RFQ messages.
 */

public class RfqHomePageAllMessagePane
    extends HomePageBaseSearchPane {

  public RfqHomePageAllMessagePane() {
    super(PurchasingUtil.getString("PurchaseOrderHomePage.AllRFQMessage")
);
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    RfqMessageListUI ui = new RfqMessageListUI() {
      {
        // do not display the quick search pane.
        getOperationPane().deleteQuickSearchPane();
      }

      public String getHeaderTitle() {
        return PurchasingUtil.getString(
            "PurchaseOrderHomePage.AllRFQMessage");
      }

      public int getTotalCount() throws ServerActionException {
        // Must match the arguments in queryFromServer, or the total count and the fetched rows
        // would describe different sets.
        String[] allStatus = new String[]{};
        return PurchasingServerActionManager.getInstance().
            getRfqMessageCountByStatusAndID(allStatus, "");
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        String[] allStatus = new String[]{};
        return PurchasingServerActionManager.getInstance().
            findRfqMessagesByStatusAndID(allStatus, "", firstIndex, length);
      }
    };
    // The same localized key supplies the window title, the header title and the pane caption.
    ui.setTitle(PurchasingUtil.getString("PurchaseOrderHomePage.AllRFQMessage"));

    ui.setHeaderTitle(PurchasingUtil.getString(
        "PurchaseOrderHomePage.AllRFQMessage"));

    return ui;
  }
}
