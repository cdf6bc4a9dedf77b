/*
 * Handles actions for the purchase order message list, where the only supported action is opening
 * a message. Adding and updating are switched off, the add and edit windows are null, and deleting
 * does nothing.
 */
package bb.gui.pur.po;

import bb.common.PoMessageListResult;
import bb.common.PoMessageVO;
import bb.gui.AbstractMainUI;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.PurchasingServerActionManager;

public class POMessageActionManager extends AbstractActionManager {
    PoMessageListUI listUI;

    public POMessageActionManager(PoMessageListUI listUI) {
        super(listUI);
        this.listUI = listUI;
    }

    protected ClientUI getAddUI() {
        return null;
    }

    /**
     * Fetches the message by the list row's number. If none exists, a no-data notice is shown and
     * null is returned. Otherwise the message opens in a POMessageUI tab, which is returned.
     */
    protected ClientUI getDetailUI(Object o) throws ServerActionException {
        if (getListUI() instanceof PoMessageListUI) {
        	PoMessageListResult info = (PoMessageListResult) o;
        	PoMessageVO vo=  PurchasingServerActionManager.getInstance().getPoMessage(info.getPoMessageNumber());

            if (vo==null) {
                CommonUI.showNoData(listUI);
                return null;
            }
            POMessageUI ui=new POMessageUI(listUI);
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
            return ui;
        }
        return null;
    }

    protected boolean isAddable() {
        return false;
    }

    protected boolean isUpdateable() {
        return false;
    }

    protected ClientUI getEditUI(Object vo) {
        return null;
    }

    protected void deleteVO(Object o) throws ServerActionException {
    }
}
