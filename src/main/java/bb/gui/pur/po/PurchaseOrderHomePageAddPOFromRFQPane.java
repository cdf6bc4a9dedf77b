/*
 * Home-page pane that turns an RFQ number typed into its single text field into a new purchase
 * order, then returns a purchase order screen loaded with that order. getSearchResultUI first runs
 * checkPassed, which rejects a null or empty number and asks the server whether the RFQ exists.
 * Only then does it ask the server to create the order, fetch the created order by its returned
 * number, and set it on the screen.
 */
package bb.gui.pur.po;

import bb.common.PurchaseOrderVO;
import bb.gui.CommonUI;
import bb.gui.IconStore;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.pur.PurchasingUtil;
import bb.gui.server.PurchasingServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class PurchaseOrderHomePageAddPOFromRFQPane extends HomePageSingleTextFieldSearchPane {

    public PurchaseOrderHomePageAddPOFromRFQPane() {
        super(PurchasingUtil.getString("PurchaseOrderHomePageAddPOFromRFQPane.Super"), false);
        // The field starts with the text "RFQ", and the search button shows the add icon because
        // pressing it creates an order.
        getTextField().setText("RFQ");
        getSearchButton().setIcon(IconStore.ADD_ICON);
    }

    /**
     * Creates a purchase order from the given RFQ and opens it.
     *
     * @return bb.gui.base.ClientUI
     */
    protected ClientUI getSearchResultUI(String rfqNumber) throws ServerActionException {
        String newPONumber;
        if (!checkPassed(rfqNumber)) {
            return null;
        }

        // The null second argument is passed through unchanged.
        newPONumber = PurchasingServerActionManager.getInstance().addPurchaseOrderFromRequestForQuote(rfqNumber, null);

        // A null or empty order number is treated as no result: the no-data notice is shown and
        // null is returned in place of a screen.
        if (newPONumber == null || "".equalsIgnoreCase(newPONumber)) {
            CommonUI.showNoData(this);
            return null;
        }
        // The new order is read back by its number so the returned screen is filled with the
        // stored order, not just its number.
        PurchaseOrderVO newPOVO = PurchasingServerActionManager.getInstance().getPurchaseOrderByPoNumber(newPONumber);
        PurchaseOrderUI poui = PurchasingUtil.getPurchaseOrderUI(newPONumber);
        poui.setVO(newPOVO);
        return poui;
    }

    private boolean checkPassed(String rfqNumber) throws ServerActionException {
        if (rfqNumber == null || rfqNumber.equals("")) {
            CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePageAddPOFromRFQPane.MissingRFQNumberMessage"));
            return false;
        }
        if (!PurchasingServerActionManager.getInstance().isRequestForQuoteExistent(rfqNumber)) {
            CommonUI.showMessage(this, PurchasingUtil.getString("PurchaseOrderHomePageAddPOFromRFQPane.RFQNotExistMessage", rfqNumber));
            return false;
        }
        return true;
    }
}
