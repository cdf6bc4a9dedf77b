/*
 * Provides a home-page entry that opens the RFQ checklist. It returns an anonymous RfqCheckListUI
 * whose total comes from getAllRfqCheckListResultsCount and whose pages come from
 * findAllRfqCheckListResults. Neither call takes any filter arguments, only the paging window.
 */
package bb.gui.pur.rfq;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.Collection;

/**
 * RFQ home page checklist
 */

public class RfqHomePageCheckListPane
    extends HomePageBaseSearchPane {

  public RfqHomePageCheckListPane() {
    super(PurchasingUtil.getString(
        "RfqHomePageCheckListPane.Super"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    // The count and page calls must cover the same result set so paging stops at the right row.
    RfqCheckListUI ui = new RfqCheckListUI(false) {

      public int getTotalCount() throws ServerActionException {
        return PurchasingServerActionManager.getInstance().
            getAllRfqCheckListResultsCount();
      }

      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return PurchasingServerActionManager.getInstance().
            findAllRfqCheckListResults(firstIndex,
                                       length);
      }
    };
    ui.setTitle(PurchasingUtil.getString("RfqHomePageCheckListPane.Title"));

    ui.setHeaderTitle(PurchasingUtil.getString(
        "RfqHomePageCheckListPane.HeaderTitle")
        );

    return ui;
  }
}
