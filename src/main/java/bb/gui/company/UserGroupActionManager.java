/*
 * Supplies the add, edit, detail and delete actions for a user-group list, choosing system or
 * regular group panes from the list's isSystemUserGroup flag. Edit and detail refetch the group by
 * id from the server instead of using the row object. The detail window also calls createUpdateUI
 * directly to open the one-step update wizard.
 */
package bb.gui.company;

import bb.common.UserGroupVO;
import bb.gui.ClientUtil;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.message.notice.AddUserGroupPane;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Vector;

public class UserGroupActionManager extends AbstractActionManager {
  /**
   * Kept with its concrete type so that the isSystemUserGroup flag can be read; the superclass
   * receives the same object.
   */
  UserGroupListUI ui = null;

  public UserGroupActionManager(UserGroupListUI ui) {
    super(ui);
    this.ui = ui;
  }

  protected ClientUI getAddUI() {
    if (ui.isSystemUserGroup()) {
      return AddUI.createAddDialog(new AddSystemUserGroupPane(), AddSystemUserGroupPane.getTitle());
    } else {
      return AddUI.createAddDialog(new AddUserGroupPane(), AddUserGroupPane.getTitle());
    }
  }

  protected ClientUI getEditUI(Object vo) throws ServerActionException {
    return createUpdateUI(((UserGroupVO) vo).getId(), getListUI(), ui.isSystemUserGroup());
  }

  protected ClientUI getDetailUI(Object vo) throws ServerActionException {
    UserGroupVO o = CompanySettingServerActionManager.getInstance().getUserGroupByPk(((UserGroupVO) vo).getId());
    UserGroupDetailUI ui = new UserGroupDetailUI(this.ui.isSystemUserGroup());
    ui.setVO(o);
    return ui;
  }

  protected boolean isDeletable() {
    return true;
  }

  /**
   * Deletes the group's user memberships first and then the group itself.
   */
  protected void deleteVO(Object vo) throws ServerActionException {
    CompanySettingServerActionManager.getInstance().deleteGroupUserByUserGroup(((UserGroupVO) vo).getId());
    CompanySettingServerActionManager.getInstance().deleteUserGroup((UserGroupVO) vo);
  }

  public static void showDetailUI(String id, boolean isSystemUserGroup) {
    try {
      UserGroupVO o = CompanySettingServerActionManager.getInstance().getUserGroupByPk(id);
      UserGroupDetailUI ui = new UserGroupDetailUI(isSystemUserGroup);
      ui.setVO(o);
      ui.setVisible();
    } catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
  }

  /**
   * Builds a single-step update wizard around a freshly fetched group. On finish it sends the
   * update and returns the group refetched by id for the detail view. If the first fetch fails,
   * the error is shown and null is returned, so callers must check for null.
   */
  public static ClientUI createUpdateUI(final String id, Component c, boolean isSystemUserGroup) {
    try {
      UserGroupVO vo = CompanySettingServerActionManager.getInstance().getUserGroupByPk(id);
      Vector<UpdateStep> steps = new Vector<UpdateStep>();
      steps.addElement(new UWUserGroupPane(vo));

      UpdateFinishAction finishAction = new AbstractFinishAction(vo, c) {
        protected ClientUI getDetailUI() throws Exception {
          return new UserGroupDetailUI(isSystemUserGroup);
        }

        protected Object submitToServer() throws Exception {
          CompanySettingServerActionManager.getInstance().updateUserGroup((UserGroupVO) this.vo);
          return CompanySettingServerActionManager.getInstance().getUserGroupByPk(((UserGroupVO) this.vo).getId());
        }
      };

      return UpdateUIFactory.createUpdateUI(CompanySettingsUtil.getString(
          "UserGroupActionManager.UpdateUserGroup", vo.getId()), steps, finishAction);
    } catch (ServerActionException e) {
      ClientUtil.showException(e);
    }
    return null;
  }
}
