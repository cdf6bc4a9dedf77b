/*
 * Handles the GL approval list: it opens the add, detail and edit screens and deletes approvals by
 * employee id. An approval whose user is still named as approver in auto_approve records is not
 * deleted; a message is shown instead.
 */
package bb.gui.acc.gl;

import bb.common.GeneralLedgerApprovalVO;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.acc.AccountingUtil;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.CompanySettingServerActionManager;

import java.util.Collection;
import java.util.HashMap;

public class GLApprovalActionManager extends AbstractActionManager {
    public GLApprovalActionManager(GLApprovalListUI ui) {
        super(ui);
    }

    protected ClientUI getAddUI() {
        return AddUI.createAddDialog(new GLApprovalAddPane(), AccountingUtil.getString("GLApprovalActionManager.addGLApproval"));
    }

    protected ClientUI getDetailUI(Object vo) throws ServerActionException {
        GLApprovalUI ui = new GLApprovalUI();
        // The detail screen shows the list row object as it is, without reloading it.
        ui.setVO((GeneralLedgerApprovalVO) vo);
        return ui;
    }

    protected ClientUI getEditUI(Object o) throws ServerActionException {
        GLApprovalListUI listUI = (GLApprovalListUI) getListUI();
        GeneralLedgerApprovalVO vo = (GeneralLedgerApprovalVO) o;

        // The approval is reloaded from the server by employee id, so the editor starts from
        // stored values and not from the list row.
        vo = AccountingServerActionManager.getInstance().getGeneralLedgerApprovalByPk(vo.getEmployeeId());
        return new GLApprovalEditUI(listUI, vo);
    }

    protected void deleteVO(Object o) throws ServerActionException {
        GeneralLedgerApprovalVO vo = (GeneralLedgerApprovalVO) o;
        String userName = vo.getUserName();
        if (userName != null) {
            // The user name is trimmed and bound as a named parameter, so surrounding spaces do
            // not stop the match.
            String sql = "select * from auto_approve where approved_by = :USERNAME";
            HashMap parameters = new HashMap();
            parameters.put("USERNAME", userName.trim());
            Collection c = CompanySettingServerActionManager.getInstance().findAppDataBySql(sql, parameters, 0, Integer.MAX_VALUE);
            // The approval is deleted only when no row names this user as approver. Otherwise a
            // message says it is in use and nothing is deleted. A null user name skips this check.
            if (c == null || c.isEmpty()) {
                AccountingServerActionManager.getInstance().deleteGeneralLedgerApproval(vo.getEmployeeId());
            } else {
                CommonUI.showMessage(getListUI(), AccountingUtil.getString("GLApprovalActionManager.GLApprovalhasbeenusedinsystemgltype"));
            }
        } else {
            AccountingServerActionManager.getInstance().deleteGeneralLedgerApproval(vo.getEmployeeId());
        }
    }

    /**
     * Returns true, which enables deletion for this list.
     */
    protected boolean isDeletable() {
        return true;
    }
}
