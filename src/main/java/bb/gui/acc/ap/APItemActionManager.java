/*
 * Handles actions on AP item list rows. Add, delete and update are turned off. Opening a row loads
 * the full payable by the row's AP number and shows it in an APDetailUI.
 */
package bb.gui.acc.ap;

import bb.common.APItemListResult;
import bb.common.AccountsPayableVO;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AbstractListUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

public class APItemActionManager extends AbstractActionManager  {

    public APItemActionManager(AbstractListUI abstractListUI) {
        super(abstractListUI);
    }

    @Override
	protected boolean isAddable() {
        return false;
    }
    @Override
	protected ClientUI getAddUI() {
        return null;
    }
    @Override
	protected ClientUI getDetailUI(Object infoVo) throws ServerActionException {
        // infoVo must be an APItemListResult, or the cast fails. The detail shows the payable as
        // the server returns it now, not the row's copy.
        AccountsPayableVO vo = AccountingServerActionManager.getInstance().findAPByPk(((APItemListResult)infoVo).getApNumber());
        APDetailUI ui = new APDetailUI();
        ui.setVO(vo);
        return ui;
    }

    @Override
	protected boolean isDeletable() {
        return false;
    }
    @Override
	protected boolean isUpdateable() {
        return false;
    }

}
