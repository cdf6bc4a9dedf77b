/*
 * Supplies the permission list's row actions with adding and updating switched off. Opening a row
 * loads the full permission from the server by that row's ID and shows it in a read-only
 * PermissionUI. A static entry point does the same lookup by ID for callers outside the list: it
 * shows a no-data notice when the server returns null and reports server errors against the given
 * window.
 */
package bb.gui.security.permission;

import bb.common.PermissionListResult;
import bb.common.PermissionVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.ClientUI;
import bb.gui.server.SecurityServerActionManager;

import java.awt.Component;

public class PermissionActionManager extends AbstractActionManager {

    public PermissionActionManager(PermissionListUI listUI) {
        super(listUI);
    }

    protected ClientUI getAddUI() {
        // adding permissions is not supported
        return null;
    }

    protected ClientUI getDetailUI(Object selectedVO) throws ServerActionException {
        // The selected row must be a PermissionListResult, because only its ID is read to fetch
        // the complete VO.
        PermissionListResult list = (PermissionListResult) selectedVO;
        PermissionUI detailUI = new PermissionUI();
        detailUI.setVO(SecurityServerActionManager.getInstance().getPermissionByPK(list.getPermissionId()));
        return detailUI;
    }

    protected boolean isAddable() {
        return false;
    }

    protected boolean isUpdateable() {
        return false;
    }


    public static void showPermissionsUI(Component win, String permissionId) {
        try {
            PermissionVO vo = SecurityServerActionManager.getInstance().getPermissionByPK(permissionId);
            if (vo == null) {
                CommonUI.showNoData(win);
                return;
            }
            PermissionUI ui = new PermissionUI();
            ui.setVO(vo);
            AbstractMainUI.getInstance().showTab(ui);
        } catch (ServerActionException ex) {
            ClientUtil.showException(win, ex);
        }
    }

}
