/*
 * Serves the list screen for customer requests for quote: records can only be opened here, never
 * added or updated. Each open fetches the full request from the server by the list row's number
 * and wraps it in a CRfqUI. The two static helpers let other screens reach the same view by
 * number, one returning it and one opening it as a tab. Both show a no-data notice when the server
 * returns nothing and show server errors instead of throwing them.
 */
package bb.gui.sales.quote;

import bb.common.SGCustRequestForQuoteListResult;
import bb.common.SGCustRequestForQuoteResult;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.SalesServerActionManager;

import java.awt.Component;

public class CRfqActionManager extends AbstractActionManager {

    public CRfqActionManager(AbstractListUI listUI) {
        super(listUI);
    }

    @Override
    protected ClientUI getAddUI() {
        /*
         * CRfq cannot be created here
         */
        return null;
    }

    @Override
    protected boolean isAddable() {
        return false;
    }

    @Override
    protected boolean isUpdateable() {
        return false;
    }

    @Override
    protected ClientUI getDetailUI(Object obj) throws ServerActionException {
        SGCustRequestForQuoteListResult listVO = (SGCustRequestForQuoteListResult) obj;
        SGCustRequestForQuoteResult vo = SalesServerActionManager.getInstance().getSGCustRequestForQuoteResult(
                listVO.getCrfqNumber()
        );
        if (vo != null) {
            CRfqUI crfqUI = new CRfqUI();
            crfqUI.setVO(vo);
            return crfqUI;
        }
        return null;
    }

    /**
     * Returns null both when the request is not found and after a server error, so callers must
     * check the result.
     */
    public static CRfqUI getCRfqUI(Component parent, String crfqNumber) {
        try {
            SGCustRequestForQuoteResult vo = SalesServerActionManager.getInstance().getSGCustRequestForQuoteResult(
                    crfqNumber);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return null;
            }

            CRfqUI ui = new CRfqUI();
            ui.setVO(vo);
            return ui;
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }

        return null;
    }

    public static void showDetailUI(Component parent, String crfqNumber) {
        try {
            SGCustRequestForQuoteResult vo = SalesServerActionManager.getInstance().getSGCustRequestForQuoteResult(
                    crfqNumber);
            if (vo == null) {
                CommonUI.showNoData(parent);
                return;
            }

            CRfqUI ui = new CRfqUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException ex) {
            ClientUtil.showException(parent, ex);
        }
    }
}
