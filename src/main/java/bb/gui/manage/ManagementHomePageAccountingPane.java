/*
 * Search pane that opens the accounting info center. A background detail thread first asks the
 * accounting server to close the general ledger and then fetches the account info center result. A
 * non-null result fills a new AccountingInfoCenterUI, which is opened as a tab; getSearchResultUI
 * itself returns null.
 */
package bb.gui.manage;

import bb.common.AccountInfoCenterResult;
import bb.gui.AbstractMainUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.ManageServerActionManager;
import bb.gui.swing.AbstractDetailThread;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

public class ManagementHomePageAccountingPane extends HomePageBaseSearchPane {

  public ManagementHomePageAccountingPane() {
    super(ManagementUtil.getString("ManagementHomePageAccountingPane.AccountinginfoBox"));
  }

  @Override
  public ClientUI getSearchResultUI() throws ServerActionException {
    new AbstractDetailThread(ManagementHomePageAccountingPane.this) {
      @Override
      public void actionPerformed(Object vo) throws Exception {
        // A null result opens no tab.
        if (vo == null) {
          return;
        }

        AccountingInfoCenterUI ui = new AccountingInfoCenterUI();
        ui.setVO((AccountInfoCenterResult) vo);
        AbstractMainUI.getInstance().showTab(ui);
      }

      @Override
      public Object queryFromServer() throws ServerActionException {
        // The ledger close runs before the fetch, so the fetched result reflects it; an exception
        // from either call leaves queryFromServer.
        AccountingServerActionManager.getInstance().closeGeneralLedger();
        return ManageServerActionManager.getInstance()
            .getAccountInfoCenterResult();
      }
    }.execute();
    return null;
  }
}
