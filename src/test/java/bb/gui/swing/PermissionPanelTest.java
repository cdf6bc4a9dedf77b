/*
 * Signs in as admin, checks the cost, price and update permissions that PermissionPanel reports,
 * then adds users and a role through SecurityServerActionManager and checks how they are found by
 * name and by permission. It ends by signing in again as the new user and checking that a
 * permission granted through a role now counts as that user's own. CacheManager.clear runs after
 * each sign-in so the permissions are read for the new session rather than kept from the one
 * before.
 */
package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BizboxUserListResult;
import bb.common.BizboxUserVO;
import bb.common.RolePermissionPK;
import bb.common.RolePermissionVO;
import bb.common.RoleVO;
import bb.common.UserRolePermissionListResult;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.security.user.UserActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;
import java.util.HashSet;

import org.junit.Test;

public class PermissionPanelTest {

	@Test
	public void theSignedInUsersPermissionsDecideWhatShowsAndAnAddedUserIsListed() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// the permissions are read again as after signing in
			CacheManager.clear();

			// admin may see costs and prices (the users file) but not update anything
			assertEquals("12.50", PermissionPanel.getCost("12.50"));
			// A user allowed to see prices gets the value back as given.
			assertEquals("9.99", PermissionPanel.getPrice("9.99"));
			// Admin holds COST, so a panel built for it is permissible.
			assertTrue(new PermissionPanel(PermissionPanel.COST).isPermissible());
			assertFalse(PermissionPanel.containPermission("UPDATE_ANYTHING"));

			BizboxUserVO user = new BizboxUserVO();
			user.setUserName("jsmith");
			user.setCompanyUnitId("0");
			SecurityServerActionManager.getInstance().addUser(user);
			// Offset 0 and at most 50 rows; exactly one result shows that the name search matched
			// jsmith alone.
			Collection<BizboxUserListResult> listed = SecurityServerActionManager.getInstance().findUsersByUserName("jsmith", 0, 50);
			assertEquals(1, listed.size());
			assertEquals("jsmith", listed.iterator().next().getUserName());

			// a user given a role that holds APPROVE_NCR holds it as its own when signed in
			RolePermissionPK held = new RolePermissionPK();
			held.setRoleId("NCRAPP");
			held.setPermissionId("APPROVE_NCR");
			RolePermissionVO rolePermission = new RolePermissionVO();
			rolePermission.setPk(held);
			RoleVO role = new RoleVO();
			role.setRoleId("NCRAPP");
			role.setRolePermissions(new HashSet<RolePermissionVO>());
			role.getRolePermissions().add(rolePermission);
			// The role is stored before updateUser, which names roles only by their IDs.
			SecurityServerActionManager.getInstance().addRole(role);
			BizboxUserVO approver = new BizboxUserVO();
			approver.setUserName("ann");
			approver.setPassword("ann7");
			approver.setRefId("E701");
			SecurityServerActionManager.getInstance().addUser(approver);
			// The user is added first, then given NCRAPP by ID in a second call.
			SecurityServerActionManager.getInstance().updateUser(approver, new String[] {"NCRAPP"});
			// the users who hold APPROVE_NCR: admin (the users file) and ann (through NCRAPP)
			Collection<UserRolePermissionListResult> holders = SecurityServerActionManager.getInstance().findUserRoleByPermission("APPROVE_NCR", "en_US", 0, 50);
			// Two holders, admin directly and ann through NCRAPP, and the count call must agree
			// with the size of the list.
			assertEquals(2, holders.size());
			assertEquals(2, SecurityServerActionManager.getInstance().getUserRoleCountByPermission("APPROVE_NCR"));
			// The second row, in the order the collection iterates, is expected to be ann's,
			// carrying NCRAPP as its role.
			assertEquals("NCRAPP", holders.toArray(new UserRolePermissionListResult[2])[1].getRoleId());
			assertEquals(1, SecurityServerActionManager.getInstance().findUsersByPermission("UPDATE_GL", 0, 50).size());
			// Admin signs out before ann signs in with the password set when she was added.
			FacadeWrapper.getInstance().logout();
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("ann", "ann7", "DEMO")));
			CacheManager.clear();
			assertTrue(PermissionPanel.containPermission("APPROVE_NCR"));
			// COST was never granted to ann, so this check fails for her where it passed for
			// admin.
			assertFalse(PermissionPanel.containPermission(PermissionPanel.COST));
			// and the user's own record is that user's, with its employee
			assertEquals("E701", UserActionManager.getUserBySelf().getRefId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
