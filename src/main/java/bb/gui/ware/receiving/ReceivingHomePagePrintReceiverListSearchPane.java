/*
 * Shows the current user's receiver print list; the pane takes no search text and loads the list
 * from the server as soon as it is triggered.
 */
package bb.gui.ware.receiving;

import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageBaseSearchPane;
import bb.gui.ware.WareHouseUtil;

import java.util.ArrayList;

public class ReceivingHomePagePrintReceiverListSearchPane extends HomePageBaseSearchPane {

  public ReceivingHomePagePrintReceiverListSearchPane() {
    super(WareHouseUtil.getString("ReceivingHomePagePrintReceiverListSearchPane.MyReceiverPrintList"));
  }

  public ClientUI getSearchResultUI() throws ServerActionException {
    MyReceiverPrintListUI ui = new MyReceiverPrintListUI();
    // The cast requires the server to return an ArrayList; another collection type would raise a
    // ClassCastException here.
    ui.setVO((ArrayList)WarehouseServerActionManager.getInstance().getMyReceiverPrintList());
    return ui;
  }
}
