/*
 * A home page search box that takes an employee id and opens the matching purchase order approval
 * in a detail view.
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

public class POReviewHomePageLookupByEmployeeIDPane extends HomePageSingleTextFieldSearchPane {
    public POReviewHomePageLookupByEmployeeIDPane() {
        super(
                PurchasingUtil.getString("POReviewHomePageLookupByEmployeeIDPane.Super"),
                false);
    }

    /**
     * A missing approval shows a message naming the id and returns null. A server failure is shown
     * here and also returns null instead of propagating, so callers only ever see a view or null.
     */
    protected ClientUI getSearchResultUI(String employeeID)
            throws ServerActionException {

        try {
            PurchaseOrderApprovalVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderApprovalByEmployeeId(employeeID);

            if (vo == null) {
                CommonUI.showMessage(
                        this,
                        PurchasingUtil.getString("POReviewHomePageLookupByEmployeeIDPane.POApprovalIDNotExistMessage", employeeID));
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
