/*
 * Looks up a single purchase order by the exact number typed in and opens it in its detail screen.
 * If the server finds nothing, the user gets a message and no result UI is returned.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

/**
 * Purpose: home page for look up PO by PO number
 */
public class PurchaseOrderHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public PurchaseOrderHomePageLookupSearchPane() {
         super(PurchasingUtil.getString("PurchaseOrderHomePageLookupSearchPane.Super"), false);
         // The field is prefilled with "P" so the user only types the rest of the number.
         getTextField().setText("P");
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
         PurchaseOrderVO vo = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(input);
         if (vo == null) {
             CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePageLookupSearchPane.NoFound", input));
             // Returning null signals the caller that there is no UI to show. The message has
             // already told the user why.
             return null;
         } else {
             // The detail UI is obtained by the number stored in the returned record, not the raw
             // input, and is then given the record already fetched.
             PurchaseOrderUI ui = PurchasingUtil.getPurchaseOrderUI(vo.getPurchaseOrderNumber());
             ui.setVO(vo);
             return ui;
         }
    }
}
