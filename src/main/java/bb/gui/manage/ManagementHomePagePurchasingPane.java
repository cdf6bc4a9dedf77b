/*
 * Search pane that fetches the purchasing info center result on a background detail thread. When
 * that result is not null, it fills a new PurchaseInfoCenterUI and opens it as a tab.
 * getSearchResultUI returns null right after starting the thread, since the tab is opened from the
 * thread's callback.
 */
package bb.gui.manage;

import bb.common.PurchasingInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ManagementHomePagePurchasingPane extends HomePageBaseSearchPane {

  public ManagementHomePagePurchasingPane() {
    super(ManagementUtil.getString("ManagementHomePagePurchasingPane.PurchasinginfoBox"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {

    new AbstractDetailThread(ManagementHomePagePurchasingPane.this) {
      @Override
      public void actionPerformed(Object vo) throws Exception {
        // A null result opens nothing.
        if (vo == null) {
          return;
        }

        PurchaseInfoCenterUI ui = new PurchaseInfoCenterUI();
        ui.setVO((PurchasingInfoCenterResult)vo);
        AbstractMainUI.getInstance().showTab(ui);
      }

      @Override
      public Object queryFromServer() throws ServerActionException {
        return ManageServerActionManager.getInstance()
            .getPurchasingInfoCenterResult();
      }
    }.execute();

    return null;
  }
}
