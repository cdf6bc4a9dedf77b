/*
 * A home-page search pane that loads all customer statements from the accounting server in one
 * call. It shows them in AllCustomerStatementsUI, or reports that there is no data.
 */
package bb.gui.acc.ar;

import bb.common.AllStatementsListResult;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;
import java.util.Collection;

public class ARHomePageAllStatementsSearchPane extends HomePageBaseSearchPane {

  public ARHomePageAllStatementsSearchPane() {
    super(AccountingUtil.getString("ARHomepageAllStatementsSearchPane.AllStatements")); //$NON-NLS-1$
  }

  @SuppressWarnings("unchecked")
  public ClientUI getSearchResultUI() throws ServerActionException {
    Collection<AllStatementsListResult> vo = AccountingServerActionManager.getInstance()
        .findAllStatements();
    // A null result shows a no-data message on this pane and returns null instead of a result UI.
    if (vo != null) {
      AllCustomerStatementsUI ui=new AllCustomerStatementsUI();
      // The cast assumes the server returned an ArrayList; any other Collection type throws
      // ClassCastException here.
      ui.setVO((ArrayList<AllStatementsListResult>)vo);
      return ui;
    } else {
      CommonUI.showNoData(this);
      return null;
    }
  }
}
