/*
 * Opens general ledger entries from a by-date list result, where each row holds only a GL number.
 * Adding and updating are turned off, and the detail view fetches the full GeneralLedgerVO from
 * the accounting server by that number before showing it.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerByDateListResult;
import bb.common.GeneralLedgerVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

public class GeneralLedgerByDateListResultActionManager extends AbstractActionManager {
    /**
     * These two overrides turn off adding and updating even though getAddUI and getEditUI are
     * defined.
     */
    protected boolean isAddable(){
        return false;
    }

    protected boolean isUpdateable(){
        return false;
    }

    public GeneralLedgerByDateListResultActionManager(GeneralLedgerListUI listUI) {
        super(listUI);
    }

    /**
     * Returns null when the server has no entry for the number, and also after showing a
     * ServerActionException.
     */
    protected ClientUI getDetailUI(Object vo) {
        GeneralLedgerVO result = null;
        try {
            result = AccountingServerActionManager.getInstance().getGeneralLedgerByPk(
                    ((GeneralLedgerByDateListResult)vo).getGlNumber());
            if(result==null) return null;
            // The detail UI is built in the style given by GLActionManager.isCNglStyle().
            GLDetailUI ui = new GLDetailUI(GLActionManager.isCNglStyle());
            ui.setVO(result);
            return ui;
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return null;
    }

    protected ClientUI getAddUI(){
        return AddUI.createAddDialog(new GLAddPane(),AccountingUtil.getString("GLHomePage.2AddGeneralLedger"));
    }

    protected ClientUI getEditUI(Object vo){
        GeneralLedgerByDateListResult info = (GeneralLedgerByDateListResult) vo;
        // Delegates to GLActionManager, passing only the GL number of the row.
        return GLActionManager.createUpdateUI(getListUI(), info.getGlNumber());
    }
}
