/*
 * Looks up one manufacturing RFQ by its exact number and opens it in a single-record view. The
 * input field starts with the year-based MRFQ prefix.
 */
package bb.gui.man.mrfq;

import bb.common.RequestForQuoteVO;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.ClientUI;
import bb.gui.man.ManufacturingUtil;
import bb.gui.pur.PurchasingUtil;
import bb.gui.pur.rfq.RfqUI;
import bb.gui.server.ManServerActionManager;
import bb.gui.swing.homepage.HomePageSingleTextFieldSearchPane;

public class MRfqHomePageLookupSearchPane extends HomePageSingleTextFieldSearchPane {

    public MRfqHomePageLookupSearchPane() {
        super(ManufacturingUtil.getString("MRfqHomePageLookupSearchPane.Super"), false);
        getTextField().setText(ClientUtil.getSearchPrefixWithYear("MRFQ"));
    }

    protected ClientUI getSearchResultUI(String input) throws ServerActionException {
        try {
            RequestForQuoteVO vo = ManServerActionManager.getInstance().getRequestForQuoteByRfqNumber(input);
            // Returning null here and in the catch means no view opens. The user sees a not-found
            // message or the exception dialog instead, so server errors do not propagate despite
            // the throws clause.
            if (vo == null) {
                CommonUI.showMessage(this, PurchasingUtil.getString("RfqHomePageLookupSearchPane.NoRFQwithnumber0found", input));
                return null;
            } else {
                RfqUI ui = new RfqUI();
                ui.setVO(vo);
                return ui;
            }
        } catch (ServerActionException ex) {
            ClientUtil.showException(ex);
            return null;
        }
    }

}
