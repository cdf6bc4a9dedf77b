/*
 * A home-page search box that looks up one RMA review by the text entered and passes that text to
 * getRMAReview. A found record is returned in a filled RMAReviewUI. A missing record or a server
 * error shows a message and returns null.
 */
package bb.gui.sales.rma;

import bb.common.RMAReviewVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.sales.SalesUtil;
import bb.gui.server.SalesServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class RMAReviewHomePageLookupByEmployeeIDPane extends HomePageSingleTextFieldSearchPane{
  public RMAReviewHomePageLookupByEmployeeIDPane() {
    super(SalesUtil.getString("RMAReviewHomePageLookupByEmployeeIDPane.Super"), false);
  }

  /**
   * ServerActionException is caught here and returns null, so despite the throws clause a failed
   * lookup reaches the caller as null.
   */
  protected ClientUI getSearchResultUI(String input) throws ServerActionException {
    try{
      RMAReviewVO vo = SalesServerActionManager.getInstance().getRMAReview(input);
      if (vo == null) {
        // The not-found message uses the purchase-order review text, with the input filled in.
        CommonUI.showMessage(this, PurchasingUtil.getString("POReviewHomePageLookupByEmployeeIDPane.POApprovalIDNotExistMessage", input));
        return null;
      } else {
    	RMAReviewUI ui = new RMAReviewUI();
        ui.setVO(vo);
        return ui;
      }
    }catch(ServerActionException ex){
      ClientUtil.showException(ex);
      return null;
    }
  }
}
