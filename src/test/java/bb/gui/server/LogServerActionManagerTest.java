/*
 * Runs the security, address, company-setting and operation-log actions of the server action
 * managers against an HTTP server that is started before each test and stopped after it, so every
 * test starts with no data. The address is set and admin of company DEMO logs in through
 * FacadeWrapper before any action is called. Each test then makes records through one manager and
 * asserts what the same or another manager lists or counts.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.HelpServerVO;
import bb.common.ManufacturerAddressVO;
import bb.common.OperationLogVO;
import bb.common.RoleListResult;
import bb.common.RolePermissionPK;
import bb.common.RolePermissionVO;
import bb.common.RoleVO;
import bb.gui.ClientContext;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LogServerActionManagerTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		// Port 0 lets the system pick a free port, so the port actually bound is read back from
		// the server's address.
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		// A failed login fails the setup, so no test runs without an open session.
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		// The logout comes before the stop, while the server can still answer it.
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	private static void addManufacturer(String id) throws Exception {
		ManufacturerAddressVO manufacturer = new ManufacturerAddressVO();
		manufacturer.setId(id);
		manufacturer.setName("Maker " + id);
		AddressServerActionManager.getInstance().addManufacturerAddress(manufacturer);
	}

	@Test
	public void addsAndEditsAreLogged() throws Exception {
		addManufacturer("M1");
		AddressServerActionManager.getInstance().updateManufacturerAddressDeletedFlag("M1", true);

		LogServerActionManager logs = LogServerActionManager.getInstance();
		// The count of 2 holds only because the server is new: one entry for the add and one for
		// the deleted-flag update.
		assertEquals(2, logs.getAllLogsCount());
		Collection<OperationLogVO> added = logs.findLogsByAction("addManufacturerAddress", 0, 20);
		assertEquals(1, added.size());
		assertEquals("admin", added.iterator().next().getUserName());
		// The log's comment holds the manufacturer's ID.
		assertEquals("M1", added.iterator().next().getComment());
		assertEquals(2, logs.findLogsByUserName("admin", 0, 20).size());

		// the logs of a user who is an employee are found by the employee's last name
		EmployeeCardVO employee = new EmployeeCardVO();
		// The employee card must exist before the admin user is linked to it by its ID.
		employee.setId("E7");
		employee.setLastName("Smith");
		HRServerActionManager.getInstance().addEmployeeCard(employee, false);
		SecurityServerActionManager.getInstance().updateUserRefId("admin", "E7");
		addManufacturer("M2");
		// updateUserRefId and the add
		assertEquals(2, logs.findLogsByLastName("Smith", 0, 20).size());
		// The M1 entries and the card's own add are not among these two, so only entries written
		// after the link are counted for the employee.
		assertEquals(2, logs.getAllEmployeeLogsCount());
	}

	@Test
	public void aRoleGivenToOneUserIsThatUsersOnly() throws Exception {
		SecurityServerActionManager security = SecurityServerActionManager.getInstance();
		RoleVO role = new RoleVO();
		role.setRoleId("CLERK");
		RolePermissionPK pk = new RolePermissionPK();
		pk.setRoleId("CLERK");
		pk.setPermissionId("FIND_AR");
		RolePermissionVO permission = new RolePermissionVO();
		permission.setPk(pk);
		// The permission is put on the role before addRole, so it is stored with the role.
		role.getRolePermissions().add(permission);
		security.addRole(role);
		BizboxUserVO user = new BizboxUserVO();
		user.setUserName("bob");
		security.addUser(user);
		security.updateUser(user, new String[] {"CLERK"});

		// Offset 0 and a page size of Integer.MAX_VALUE ask for every role of the user.
		Collection<RoleListResult> roles = security.findRolesByUser("bob", "en", 0, Integer.MAX_VALUE);
		assertEquals(1, roles.size());
		assertEquals("CLERK", roles.iterator().next().getRoleId());
		// The admin user gets zero roles back, so giving CLERK to bob did not give it to other
		// users.
		assertEquals(0, security.findRolesByUser("admin", "en", 0, Integer.MAX_VALUE).size());
		assertTrue(security.findPermissionsByUser("bob").contains("FIND_AR"));
		// a stored user can join a user group; a notice can be sent to a user
		assertTrue(security.isBizBoxUserExistByUserName("bob"));
		// An unknown name gives false rather than an error.
		assertFalse(security.isBizBoxUserExistByUserName("nobody"));
		// Empty filters list every user, which is two here: admin and bob.
		assertEquals(2, CompanySettingServerActionManager.getInstance().findNoticeUserEmployee("", "", "", 0, 20).size());
	}

	@Test
	public void anInactivatedManufacturerAndAnEditedHelpServerAreListedOnce() throws Exception {
		addManufacturer("M1");
		addManufacturer("M2");
		AddressServerActionManager.getInstance().updateManufacturerAddressDeletedFlag("M1", true);
		// Only M2 is still listed once M1 is flagged deleted.
		assertEquals(1, AddressServerActionManager.getInstance().findAllManufacturerAddresses(0, 20).size());
		assertEquals("M1", AddressServerActionManager.getInstance().findDeletedManufacturerAddresses("", "", 0, 20).iterator().next().getId());

		CompanySettingServerActionManager settings = CompanySettingServerActionManager.getInstance();
		HelpServerVO help = new HelpServerVO();
		help.setHelpServerIP("10.0.0.1");
		// The returned object is the one edited and updated, so the update changes the stored
		// record and the list below still holds one help server.
		help = settings.addHelpServer(help);
		help.setDescription("edited");
		settings.updateHelpServer(help);
		assertEquals(1, settings.findAllHelpServers(0, 20).size());
		// a company not named yet has an empty name, not null
		assertEquals("", settings.getCompanyName());
	}
}
