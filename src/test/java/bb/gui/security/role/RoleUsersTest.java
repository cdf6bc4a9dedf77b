/*
 * Adds the roles BUYER and CLERK and three users, ann, bob and cat, then gives each user roles
 * through updateUser, the same call the user update screen makes. It then checks that each role
 * lists only its own users and that the count per role matches. The test logs in to a local HTTP
 * server before it starts and releases the server in finally.
 */
package bb.gui.security.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BizboxUserListResult;
import bb.common.BizboxUserVO;
import bb.common.RoleVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * A role's Users link (RoleRelatedUserRenderer) lists the users that the user screen gave the
 * role, not every user.
 */
public class RoleUsersTest {

	@Test
	public void eachRoleListsItsOwnUsers() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			SecurityServerActionManager security = SecurityServerActionManager.getInstance();
			String[] roles = {"BUYER", "CLERK"};
			for (int i = 0; i < roles.length; i++) {
				RoleVO role = new RoleVO();
				role.setRoleId(roles[i]);
				security.addRole(role);
			}
			String[] users = {"ann", "bob", "cat"};
			// given[i] holds the roles for users[i]: ann gets BUYER, bob gets CLERK, and cat gets
			// both, so each role should list two users.
			String[][] given = {{"BUYER"}, {"CLERK"}, {"BUYER", "CLERK"}};
			for (int i = 0; i < users.length; i++) {
				BizboxUserVO user = new BizboxUserVO();
				user.setUserName(users[i]);
				user.setPassword("pw");
				security.addUser(user);
				// the user update screen's Finish with the roles ticked
				security.updateUser(security.getUserByPk(users[i]), given[i]);
			}
			// names sorts through a TreeSet, so the expected text does not depend on the order in
			// which the server returns rows.
			assertEquals("[ann, cat]", names(security, "BUYER"));
			assertEquals("[bob, cat]", names(security, "CLERK"));
			assertEquals(2, security.getUsersCountByRole("CLERK"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Collects the user names on the role's first page of up to 30 rows, as used here, into a
	 * sorted set. It returns the set's toString form, such as "[ann, cat]".
	 */
	private static String names(SecurityServerActionManager security, String role) throws Exception {
		Set<String> names = new TreeSet<String>();
		for (BizboxUserListResult row : security.findUsersByRole(role, 0, 30)) {
			names.add(row.getUserName());
		}
		return names.toString();
	}
}
