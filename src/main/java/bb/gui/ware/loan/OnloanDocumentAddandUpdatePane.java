/*
 * Upload-or-update pane for documents attached to one on-loan record, built on the shared document
 * add/edit pane. It supplies the loan number, the label and the server call that stores the
 * document.
 */
package bb.gui.ware.loan;

import bb.common.MiscDocAgent;
import bb.common.OnLoanVO;
import bb.common.VO;
import bb.gui.ServerActionException;
import bb.gui.eng.ecn.DefaultDocumentAddandEditPane;
import bb.gui.eng.ecn.DefaultDocumentPane;
import bb.gui.server.ManServerActionManager;
import bb.gui.ware.WareHouseUtil;

import java.util.Collection;

public class OnloanDocumentAddandUpdatePane extends DefaultDocumentAddandEditPane {

    OnLoanVO onLoanVO = null;

    /**
     * The OnLoanVO must be non-null, because its loan number is read at once.
     */
    public OnloanDocumentAddandUpdatePane(DefaultDocumentPane parent, OnLoanVO vo) {
        super(parent);
        this.onLoanVO = vo;
        setOrderValue(onLoanVO.getLoanNumber());
    }

    public OnloanDocumentAddandUpdatePane(DefaultDocumentPane parent, VO data, OnLoanVO vo) {
        super(parent, data);
        this.onLoanVO = vo;
        setOrderValue(onLoanVO.getLoanNumber());
    }

    /**
     * Delegates to the server action manager, and any ServerActionException passes straight to the
     * caller.
     */
    protected Collection addOrUpdate(MiscDocAgent agent) throws ServerActionException {
        return ManServerActionManager.getInstance().uploadOrUpdateOnloanDoc(agent);
    }

    protected String getOrderLabel() {
        return WareHouseUtil.getString("OnLoanUIGeneralPane.OnLoan");
    }

    protected String getOrderValue() {
        return "";
    }

}
