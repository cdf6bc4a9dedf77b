package bb.gui.security.role;

import bb.common.RoleListResult;
import bb.common.RoleVO;
import bb.gui.AbstractMainUI;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.SecurityServerActionManager;

import java.awt.Component;
import java.util.Collection;

/**
 * Supplies role-specific behaviour to the generic list manager: how to build the add, detail and
 * edit screens, how to delete a row, and which rows may be changed. Rows arrive as RoleListResult
 * objects, and the detail and edit screens reload the full RoleVO from the server by the row's id.
 * Static helpers open the view or edit screen for a role id, or a list of roles holding a given
 * permission, as tabs in the main window.
 */
public class RoleActionManager extends AbstractActionManager {
  public RoleActionManager(final RoleListUI ui) {
    super(ui);
  }

  protected ClientUI getAddUI() {
    return AddUI.createAddDialog(new AddRolePane(),
                                 SecurityUtil.getString("AddRoleUI.Title"));
  }

  protected void deleteVO(Object o) throws ServerActionException {
    SecurityServerActionManager.getInstance().deleteRole(((RoleListResult) o).
        getRoleId());
  }

  protected boolean isDeletable() {
    return true;
  }

  /**
   * Rows flagged as system roles cannot be deleted or updated from the list.
   */
  protected boolean canDeleteRow(Object o) {
    RoleListResult vo = (RoleListResult) o;
    return !vo.isSystem();
  }

  protected boolean canUpdateRow(Object o) {
    RoleListResult vo = (RoleListResult) o;
    return !vo.isSystem();
  }

  protected ClientUI getDetailUI(Object oo) throws ServerActionException {
    RoleVO vo = SecurityServerActionManager.getInstance().getRoleByPk(((
        RoleListResult) oo).getRoleId());
    RoleUI ui = new RoleUI();
    ui.setVO(vo);
    return ui;
  }

  protected ClientUI getEditUI(Object oo) throws ServerActionException {
    RoleVO vo = SecurityServerActionManager.getInstance().getRoleByPk(((
        RoleListResult) oo).getRoleId());
    // When the server finds no role for the id, a no-data message is shown and no edit screen
    // opens.
    if (vo == null) {
      CommonUI.showNoData(getListUI());
      return null;
    }
    // The system flag is checked again on the freshly loaded role, and a message is shown instead
    // of an edit screen.
    if (vo.isSystem()) {
      CommonUI.showMessage(getListUI(),
                           SecurityUtil.getString("RoleActionManager.CanNotModifyBASEROLE"));
      return null;
    }

    EditRoleUI ui = new EditRoleUI();
    ui.setVO(vo);
    return ui;
  }

  /**
   * If loading fails, the error is shown against parent and no tab opens.
   */
  public static void showRoleUI(Component parent, String roleId) {
    RoleVO vo;
    try {
      vo = SecurityServerActionManager.getInstance().getRoleByPk(roleId);
      RoleUI ui = new RoleUI();
      ui.setVO(vo);
      AbstractMainUI.getInstance().showTab(ui);
    }
    catch (ServerActionException e) {
      ClientUtil.showException(parent, e);
    }
  }

  public static void showUpdateRoleUI(Component parent, String roleId) {
    RoleVO vo;
    try {
      vo = SecurityServerActionManager.getInstance().getRoleByPk(roleId);
      EditRoleUI ui = new EditRoleUI();
      ui.setVO(vo);
      AbstractMainUI.getInstance().showTab(ui);
    }
    catch (ServerActionException e) {
      ClientUtil.showException(parent, e);
    }
  }

  public static void showRolesByPermission(Component parentWindow,
                                           final String permissionID) {
    // The list is filtered by permission and client language. Pages come from firstIndex and
    // length, and the count uses the same filter so the total matches the pages.
    RoleListUI ui = new RoleListUI() {
      public Collection queryFromServer(int firstIndex, int length) throws
          ServerActionException {
        return SecurityServerActionManager.getInstance().
            findRolesByPermission(permissionID,
                                  ClientContext.getLanguageCode(), firstIndex,
                                  length);
      }

      public int getTotalCount() throws ServerActionException {
        return SecurityServerActionManager.getInstance().
            getRolesCountByPermission(
                permissionID, ClientContext.getLanguageCode());
      }

      public String getHeaderTitle() {
        return SecurityUtil.
            getString("RoleActionManager.showRolesByPermission.Title",
                      permissionID);
      }
    };
    // The same localized title, filled with the permission id, serves as the tab title, the header
    // title and the getHeaderTitle result.
    ui.setTitle(SecurityUtil.
                getString("RoleActionManager.showRolesByPermission.Title",
                          permissionID));
    ui.setHeaderTitle(SecurityUtil.
                      getString("RoleActionManager.showRolesByPermission.Title",
                                permissionID));
    AbstractMainUI.getInstance().showTab(ui);

  }

}
