package bb.gui.pur.rtv;

import bb.common.ReturnToVendorVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * The home page providing a quick way to look up the RTV record, search based
 * on the RTV Number, and displays the correspondent RTV record if found
 */

public class RTVHomePageLookupSearchPane
    extends HomePageSingleTextFieldSearchPane {
  /**
   * Looks up one RTV record by its exact RTV number and opens it when found.
   */
  public RTVHomePageLookupSearchPane() {
    super(PurchasingUtil.getString("RTVHomePageLookupSearchPane.Super"), false);
    // Seeds the field with the "RTV" prefix so the user only has to type the rest of the number.
    getTextField().setText("RTV");
  }

  /**
   * Returns null when there is nothing to show: either no record matched, after a message, or the
   * server call failed, after the exception is shown.
   */
  protected ClientUI getSearchResultUI(String input)
      throws ServerActionException {
    try {
      ReturnToVendorVO returnToVendorVO = PurchasingServerActionManager.
          getInstance().getReturnToVendorByRtvNumber(input);
      if (returnToVendorVO == null) {
        CommonUI.showMessage(this,
                             PurchasingUtil.getString(
                                 "RTVHomePageLookupSearchPane.RTVNotExist",
                                 input));
        return null;
      }
      else {
        RTVUI ui = new RTVUI();
        ui.setVO(returnToVendorVO);
        return ui;
      }
    }
    catch (ServerActionException ex) {
      ClientUtil.showException(ex);
      return null;
    }
  }
}
