/*
 * Drives user screens from the user list: it opens add, detail and edit views, deletes users,
 * builds list tabs filtered by role or permission, and runs the two-step update wizard. Every view
 * is fed by SecurityServerActionManager calls, plus an employee card from HRServerActionManager
 * when a user has a reference ID. A static field caches the logged-in user's record, and the
 * permission helpers read it. The update wizard and clearCache, which is registered with
 * CacheManager, empty that cache so the next read goes back to the server.
 */
package bb.gui.security.user;

import bb.common.BizboxUserListResult;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.RoleListResult;
import bb.gui.AbstractMainUI;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.CommonUI;
import bb.gui.ServerActionException;
import bb.gui.base.AbstractActionManager;
import bb.gui.base.AddUI;
import bb.gui.base.ClientUI;
import bb.gui.security.SecurityUtil;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.DetailThread;
import bb.gui.swing.PermissionPanel;
import bb.gui.swing.UpdateFinishAction;
import bb.gui.swing.UpdateStep;
import bb.gui.swing.UpdateUIFactory;

import java.awt.Component;
import java.util.Collection;
import java.util.Vector;

public class UserActionManager extends AbstractActionManager {
	static {
		CacheManager.registerCache(UserActionManager.class, "clearCache");
	}

	public UserActionManager(UserListUI ui) {
		super(ui);
	}

	// 添加一个新的User UI
	protected ClientUI getAddUI() {
		return AddUI.createAddDialog(new AddUserUI(), SecurityUtil.getString("AddUserUI.AddNewUser"));
	}

	// 点击添加的User UI 转到用户详细信息的页面
	protected ClientUI getDetailUI(Object o) throws ServerActionException {
		BizboxUserListResult vo = (BizboxUserListResult) o;

		// Reloads the user by primary key, then opens the detail page by that name; a null result
		// shows the no-data notice.
		BizboxUserVO tempvo = SecurityServerActionManager.getInstance()
				.getUserByPk(vo.getUserName());
		if (tempvo == null) {
			CommonUI.showNoData(getListUI());
			return null;
		}

		return showUser(getListUI(), tempvo.getUserName());
	}

	// 删除
	protected void deleteVO(Object vo) throws ServerActionException {
		SecurityServerActionManager.getInstance().deleteUser(((BizboxUserListResult) vo).getUserName());
	}

	protected boolean isDeletable() {
		return true;
	}

	// 编辑UserUi
	protected ClientUI getEditUI(Object vo) {
		BizboxUserListResult user = (BizboxUserListResult) vo;
		// The editor gets only the row's user name, so createUpdateUI reloads the full user from
		// the server rather than using the list row.
		return createUpdateUI(getListUI(), user.getUserName());
	}

	// 根据角色查看User列表
	public static void showUsersByRole(Component parentWindow,
			final String userID) {

		// The anonymous list pages through the role's users: queryFromServer fetches length rows
		// from firstIndex, and getTotalCount supplies the total, both with userID as the role
		// argument.
		UserListUI ui = new UserListUI() {
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return SecurityServerActionManager.getInstance()
						.findUsersByRole(userID, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return SecurityServerActionManager.getInstance()
						.getUsersCountByRole(userID);
			}
		};

		String prefix = "UserActionManager";

		// 根据角色查看用户
		prefix += ".showUsersByRole";

		// The key becomes UserActionManager.showUsersByRole.Title, and userID is passed as the
		// message argument.
		ui.setTitle(SecurityUtil.getString(prefix + ".Title", userID));
		ui.setHeaderTitle(SecurityUtil.getString(prefix + ".HeaderTitle", userID));
		AbstractMainUI.getInstance().showTab(ui);
	}

	// 根据权限ID查看用户
	public static void showUsersByPermission(Component parentWindow,
			final String permissionID) {

		// Follows the same pattern as showUsersByRole, with paging and count both keyed by
		// permissionID.
		UserListUI ui = new UserListUI() {
			public Collection queryFromServer(int firstIndex, int length)
					throws ServerActionException {
				return SecurityServerActionManager.getInstance()
						.findUsersByPermission(permissionID, firstIndex, length);
			}

			public int getTotalCount() throws ServerActionException {
				return SecurityServerActionManager.getInstance()
						.getUsersCountByPermission(permissionID);
			}
		};

		String prefix = "UserActionManager";

		// 根据权限查看用户
		prefix += ".showUsersByPermission";

		ui.setTitle(SecurityUtil.getString(prefix + ".Title", permissionID));
		ui.setHeaderTitle(SecurityUtil.getString(prefix + ".HeaderTitle", permissionID));
		AbstractMainUI.getInstance().showTab(ui);
	}

	// 根据用户ID查看用户详细信息页面
	public static ClientUI showUser(Component parentWindow, String userID) {
		try {
			BizboxUserVO tempvo = SecurityServerActionManager.getInstance()
					.getUserByPk(userID);
			if (tempvo == null) {
				CommonUI.showNoData(parentWindow);
				return null;
			}
			// Passing 0 and Integer.MAX_VALUE asks for every role in one page, in the client's
			// language.
			Collection<RoleListResult> roles = SecurityServerActionManager
					.getInstance().findRolesByUser(userID,
							ClientContext.getLanguageCode(), 0,
							Integer.MAX_VALUE);
			Collection<String> permissions = SecurityServerActionManager
					.getInstance().findPermissionsByUser(userID);
			EmployeeCardVO employee = null;
			// Employee details are fetched only for a non-blank reference ID; a null or
			// whitespace-only refId leaves employee null in the UserUIVO.
			if (tempvo.getRefId() != null && !"".equals(tempvo.getRefId().trim())) {
				employee = HRServerActionManager.getInstance()
						.getEmployeeBasicInfoAndPic(tempvo.getRefId());
			}
			// A null role collection ends with the NoUserFound message and no tab.
			if (roles == null) {
				CommonUI.showMessage(parentWindow, SecurityUtil
						.getString("UserActionManager.NoUserFound"));
				return null;
			} else {
				UserUI ui = new UserUI();
				ui.setVO(new UserUIVO(tempvo, roles, employee, permissions));
				AbstractMainUI.getInstance().showTab(ui);
				return ui;
			}
		} catch (ServerActionException ex) {
			ClientUtil.showException(parentWindow, ex);
			return null;
		}
	}

	// 显示当前登录用户自己的用户信息的页面
	public static void showUserBySelf(Component parentWindow) {

		// Loading runs in a DetailThread that shows its result in a new UserUI. The query uses the
		// self endpoints, so no user ID is needed, and a null user makes it return null.
		new DetailThread(parentWindow, new UserUI()) {
			public Object queryFromServer() throws ServerActionException {

				BizboxUserVO userVo = SecurityServerActionManager.getInstance()
						.getUserBySelf();
				if (userVo == null) {
					return null;
				} else {
					Collection<RoleListResult> roles = SecurityServerActionManager
							.getInstance().findRolesBySelf(
									ClientContext.getLanguageCode(), 0,
									Integer.MAX_VALUE);

					Collection<String> permissions = SecurityServerActionManager
							.getInstance().findPermissionsBySelf();

					EmployeeCardVO employee = null;
					if (userVo.getRefId() != null && !"".equals(userVo.getRefId().trim())) {
						employee = HRServerActionManager.getInstance()
								.getEmployeeBasicInfoAndPic(userVo.getRefId());
					}

					return new UserUIVO(userVo, roles, employee, permissions);
				}
			}
		}.execute();

	}

	@SuppressWarnings("serial")
	public static ClientUI createUpdateUI(Component parent, final String userID) {
		try {
			// A null user from the server shows the no-data notice and returns null.
			final BizboxUserVO vo = SecurityServerActionManager.getInstance()
					.getUserByPk(userID);
			if (vo == null) {
				CommonUI.showNoData(parent);
				return null;
			}
			Collection<RoleListResult> roles = SecurityServerActionManager
					.getInstance().findAllRoles(
							ClientContext.getLanguageCode(), 0,
							Integer.MAX_VALUE);
			Collection<RoleListResult> myRoles = SecurityServerActionManager
					.getInstance().findRolesByUser(vo.getUserName(),
							ClientContext.getLanguageCode(), 0,
							Integer.MAX_VALUE);
			// Steps are kept in order: general details first, then roles.
			Vector<UpdateStep> steps = new Vector<UpdateStep>();

			steps.add(new UWUserGeneralPane(vo));

			final UWUserRolePane rolePane = new UWUserRolePane(vo, roles,
					myRoles);
			steps.add(rolePane);

			// On finish the user is saved with the role IDs from the role pane, and both caches
			// are cleared so permission checks read fresh data. The user is then reloaded to build
			// the value shown in a new UserUI.
			UpdateFinishAction finishAction = new AbstractFinishAction(vo,
					parent) {
				public Object submitToServer() throws ServerActionException {
					String[] roles = rolePane.getSelectedRoles();
					SecurityServerActionManager.getInstance().updateUser(
							(BizboxUserVO) vo, roles);
					UserActionManager.clearCache();
					PermissionPanel.clearCache();
					BizboxUserVO tempvo = null;
					Collection<RoleListResult> temproles = null;
					Collection<String> permissions = null;
					// When the edited user is the logged-in user, with names compared ignoring
					// case, the self endpoints are used. Otherwise the user is reloaded by name,
					// and roles and permissions are loaded by userID.
					if (((BizboxUserVO) vo).getUserName().equalsIgnoreCase(
							ClientContext.getUserName())) {
						tempvo = SecurityServerActionManager.getInstance()
								.getUserBySelf();
						temproles = SecurityServerActionManager.getInstance()
								.findRolesBySelf(
										ClientContext.getLanguageCode(), 0,
										Integer.MAX_VALUE);
						permissions = SecurityServerActionManager.getInstance()
								.findPermissionsBySelf();
					} else {
						tempvo = SecurityServerActionManager.getInstance()
								.getUserByPk(((BizboxUserVO) vo).getUserName());
						temproles = SecurityServerActionManager.getInstance()
								.findRolesByUser(userID,
										ClientContext.getLanguageCode(), 0,
										Integer.MAX_VALUE);
						permissions = SecurityServerActionManager.getInstance()
								.findPermissionsByUser(userID);
					}
					EmployeeCardVO employee = null;
					if (tempvo.getRefId() != null && !"".equals(tempvo.getRefId().trim())) {
						employee = HRServerActionManager.getInstance()
								.getEmployeeBasicInfoAndPic(tempvo.getRefId());
					}
					return new UserUIVO(tempvo, temproles, employee,permissions);
				}

				public ClientUI getDetailUI() {
					return new UserUI();
				}
			};

			// The wizard title is the localized UpdateUser text formatted with userID.
			return UpdateUIFactory.createUpdateUI(SecurityUtil.getString(
					"UserActionManager.UpdateUser", userID), steps,
					finishAction);
		} catch (ServerActionException se) {
			ClientUtil.showException(parent, se);
			return null;
		}
	}

	/**
	 * Cached record of the logged-in user; null means it is not loaded yet or has been cleared.
	 */
	private static BizboxUserVO userBySelf = null;

	public static BizboxUserVO getUserBySelf() {
		// Loads lazily. If the server call fails, the error is shown and the cache stays null, so
		// the next call tries again.
		if (userBySelf == null) {
			try {
				userBySelf = SecurityServerActionManager.getInstance()
						.getUserBySelf();
			} catch (ServerActionException e) {
				ClientUtil.showException(e);
			}
		}
		return userBySelf;
	}

	public static void clearCache() {
		// Only the self-user record is dropped; the next getUserBySelf call reloads it.
		userBySelf = null;
	}

	public static boolean canUpdateAnything() {
		BizboxUserVO self = getUserBySelf();
		if (self != null) {
			// The flag is an int: only 1 grants the right, and no user record means no right.
			return self.getCanUpdateAnything() == 1;
		} else {
			return false;
		}
	}

	public static boolean canUpdateAPP() {
		BizboxUserVO self = getUserBySelf();
		if (self != null) {
			return self.getCanUpdateAPP() == 1;
		} else {
			return false;
		}
	}

	// 自己的分公司ID
	public static String getCompanyUnitBySelf() {
		BizboxUserVO self = getUserBySelf();
		if (self != null) {
			return self.getCompanyUnitId();
		} else {
			// Without a user record the company unit falls back to the string "0".
			return "0";
		}
	}
}
