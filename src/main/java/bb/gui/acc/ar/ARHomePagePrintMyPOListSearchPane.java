/*
 * Home-page search entry with no inputs; running it fetches the AR print list from the server and
 * hands it to a MyARPrintListUI.
 */
package bb.gui.acc.ar;

import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;

import java.util.ArrayList;

/**
 * <p>Description: 该类只适用于Accounting的HomePage的SearchPane，返回的是Accounting的HomePage的搜索结果的ClientUI</p>
 */


public class ARHomePagePrintMyPOListSearchPane extends HomePageBaseSearchPane {


  public ARHomePagePrintMyPOListSearchPane() {
    super(AccountingUtil.getString("ARHomePage.MyArPrintList"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    MyARPrintListUI ui = new MyARPrintListUI();
    // The server result is cast to ArrayList, so any other collection type causes a
    // ClassCastException.
    ui.setVO( (ArrayList) AccountingServerActionManager.getInstance().
             findMyARPrintList());
    return ui;
  }

}
