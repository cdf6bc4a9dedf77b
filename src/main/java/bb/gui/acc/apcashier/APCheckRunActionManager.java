/*
 * Drives the check-run list: adding and updating are turned off, and opening an entry fetches the
 * check run again from the server by its check-run number and shows it in a detail view. The
 * static helper runs the same lookup for a given number from elsewhere and opens the result as a
 * tab.
 */
package bb.gui.acc.apcashier;

import bb.common.AccountPayableCheckRunVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;

import java.awt.Component;

/**
 * CheckRun のアクション管理クラスです。
 */
public class APCheckRunActionManager extends AbstractActionManager {

    public APCheckRunActionManager(APCheckRunListUI listUI) {
        super(listUI);
    }
    
    /** チェックラン更新処理は使わない */
    protected boolean isUpdateable() {
        return false;
    }
    
    /** チェックラン追加処理は使わない */
    protected boolean isAddable() {
        return false;
    }

    /**
     * Only the check-run number of the selected object is used; the detail view gets the server's
     * copy. Null comes back when the server has no such run, or when it raises
     * ServerActionException, in which case detailUI is still null after the error is shown.
     */
    protected ClientUI getDetailUI(Object vo) {
        AccountPayableCheckRunVO result;
        APCheckRunDetailUI detailUI = null;
        try {
            result = AccountingServerActionManager.getInstance().getAccountPayableCheckRunByPk(((AccountPayableCheckRunVO) vo).getCheckRunNumber());
            if (result == null) {
                CommonUI.showNoData((Component) null);
                return null;
            }
            detailUI = new APCheckRunDetailUI(true);
            detailUI.setVO(result);
        } catch (ServerActionException e) {
            ClientUtil.showException(e);
        }
        return detailUI;
    }

    protected ClientUI getAddUI() {
        return null;
    }
    
    public static ClientUI createAPCheckRun(Component parent, String checkRun) {
	    try {
	        AccountPayableCheckRunVO result = AccountingServerActionManager.getInstance().getAccountPayableCheckRunByPk(checkRun);
	        if (result != null) {
	            APCheckRunDetailUI detailUI = new APCheckRunDetailUI(true);
	            detailUI.setVO(result);
	            AbstractMainUI.getInstance().showTab(detailUI);
	            return detailUI;
	        }
	    } catch (ServerActionException e) {
	        // After a server error only the error is shown and null is returned, without the
	        // no-data notice.
	        ClientUtil.showException(parent, e);
	        return null;
	    }
	    // Reached only when the lookup succeeded but found nothing.
	    CommonUI.showNoData(parent);
	    return null;
    }
}
