/*
 * Looks up a single receiver by the exact identifier typed in the text field and opens it in a
 * ReceiverUI. Unknown identifiers and server failures are both reported to the user in a dialog,
 * and the method then returns null.
 */
package bb.gui.ware.receiving;

import bb.common.ReceiverVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.server.WarehouseServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;
import bb.gui.ware.WareHouseUtil;

/**
 * <p>Title: Warehouse</p>
 * <p>Description: Warehouse</p>
 */

public class ReceivingHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane{

  public ReceivingHomePageLookupSearchPane() {
      super(WareHouseUtil.getString("ReceivingHomePageLookupSearchPane.2LookupReceiver"), false);
      // The field is prefilled with the year-based "R" search prefix so the user only types the
      // rest of the number.
      getTextField().setText(ClientUtil.getSearchPrefixWithYear("R"));
  }

  /**
   * The declared exception never escapes, because the catch block below handles it and falls
   * through to return null.
   */
  protected ClientUI getSearchResultUI(String content) throws ServerActionException {
    try {
      ReceiverVO vo = WarehouseServerActionManager.getInstance().getReceiverById(content);
      if (vo!=null) {
        ReceiverUI ui = new ReceiverUI();
        ui.setVO(vo);
        return ui;
      } else {
        // A null receiver is reported as the typed content wrapped in the "Receiver" and "does not
        // exist" strings.
        CommonUI.showMessage(this, 
        		WareHouseUtil.getString("ReceivingHomePageLookupSearchPane.Receiver") + 
        		content + 
        		WareHouseUtil.getString("ReceivingHomePageLookupSearchPane.doesnotexist"));
      }
    } catch (ServerActionException ex) {
    	ex.printStackTrace();
    CommonUI.showException(this,ex);
    }
    // Reached after either the not-found message or a caught server error; in both cases no result
    // screen opens.
    return null;
  }
}
