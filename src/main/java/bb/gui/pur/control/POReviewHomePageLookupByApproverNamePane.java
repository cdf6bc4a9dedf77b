/*
 * A home page search box that finds one purchase order approval by the text typed into it and
 * opens it in a detail view. The text is passed to the server's user-number lookup.
 */
package bb.gui.pur.control;

import bb.common.PurchaseOrderApprovalVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class POReviewHomePageLookupByApproverNamePane extends HomePageSingleTextFieldSearchPane {
    public POReviewHomePageLookupByApproverNamePane() {
        super(
                PurchasingUtil.getString("POReviewHomePageLookupByApproverNamePane.Super"),
                false);
    }

    /**
     * Returns null both when nothing is found (after a message naming the input) and when the
     * server call fails, because the error is shown here rather than passed on.
     */
    protected ClientUI getSearchResultUI(String input)
            throws ServerActionException {

        try {
            PurchaseOrderApprovalVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderApprovalByUserNumber(input);

            if (vo == null) {
                CommonUI.showMessage(
                        this,
                        PurchasingUtil.getString("POReviewHomePageLookupByApproverNamePane.POApprovalNotExistMessage", input));
                return null;
            } else {
                POReviewUI ui = new POReviewUI();
                ui.setVO(vo);
                return ui;
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
        }

    }
}
