/*
 * Home-page search box that looks up the RTV approval record for the employee ID typed into it
 * and, when one exists, shows it in a review window.
 */
package bb.gui.pur.rtv;

import bb.common.RTVApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class RTVReviewHomePageLookupByEmployeeIDPane extends
        HomePageSingleTextFieldSearchPane {

    public RTVReviewHomePageLookupByEmployeeIDPane() {
        super(PurchasingUtil.getString(
                "RTVReviewHomePageLookupByEmployeeIDPane.Super"), false);
    }


    /**
     * Returns null in two cases. When no record exists for the input, it tells the user first;
     * when the server call fails, it shows the exception first. Because of this, a
     * ServerActionException from the lookup does not reach the caller despite the throws clause.
     */
    @Override
    protected ClientUI getSearchResultUI(String input) throws
            ServerActionException {
        try {
            RTVApprovalVO vo = PurchasingServerActionManager.getInstance().
                               getRTVApproval(input);
            if (vo == null) {
                CommonUI.showMessage(this,
                                     PurchasingUtil.getString(
                                             "RTVReviewHomePageLookupByEmployeeIDPane.RTVApprovalIDNotExistMessage",
                                             input));
                return null;
            }
            RTVReviewUI ui = new RTVReviewUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
        }
        return null;
    }

}
