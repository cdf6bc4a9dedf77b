/*
 * Checks that the HR and security services refuse a second record under a key that already exists,
 * and that their counts and lists agree with that. Two full-time employees are added, then a third
 * card reusing E852 must throw ServerActionException. The count and the searches with the flag set
 * to true are read next. A user name is then added twice, expecting the second add to fail, and
 * the online-user list must hold only the admin session opened at the start.
 */
package bb.gui.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Add Employee refuses an employee ID that another employee has, as Add User refuses a user name
 * that another user has; with only full-time employees, the Temporary page lists none of them;
 * the online users are those signed in.
 */
public class DuplicateKeysRefusedTest {

	@Test(timeout = 60000)
	public void aSecondRecordOfAKeyIsRefused() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			HRServerActionManager hr = HRServerActionManager.getInstance();
			// Ann becomes E852 and Bob E853, both in D1 with status FULL TIME.
			for (String name : new String[] {"Ann", "Bob"}) {
				EmployeeCardVO card = new EmployeeCardVO();
				card.setId(name.equals("Ann") ? "E852" : "E853");
				card.setFirstName(name);
				card.setDepartment("D1");
				card.setStatus("FULL TIME");
				hr.addEmployeeCard(card, false);
			}
			EmployeeCardVO again = new EmployeeCardVO();
			again.setId("E852");
			// Reaching fail means the duplicate was stored; only a ServerActionException counts as
			// a refusal.
			try {
				hr.addEmployeeCard(again, false);
				fail("a second E852 was stored");
			} catch (ServerActionException e) {
				// refused, as the add screen shows it
			}
			// The count is two, not three, so the refused card was not counted.
			assertEquals(2, hr.getEmployeeCardsCountByEmployeeId("", false));
			// With the flag set to true, neither the ID search nor the department search finds
			// anything here, as every card added is FULL TIME through addEmployeeCard.
			assertEquals(0, hr.findEmployeeCardsByEmployeeId("E852", true, 0, 30).size());
			assertEquals(0, hr.findEmployeeCardsByDepartment("D1", true, 0, 30).size());
			SecurityServerActionManager security = SecurityServerActionManager.getInstance();
			// The loop index says which add should pass: at i = 0 adding joe must succeed, at i =
			// 1 it must throw because joe already exists.
			for (int i = 0; i < 2; i++) {
				BizboxUserVO user = new BizboxUserVO();
				user.setUserName("joe");
				user.setPassword("p" + i);
				try {
					security.addUser(user);
					assertEquals(0, i);
				} catch (ServerActionException e) {
					assertEquals(1, i);
				}
			}
			// Only the admin login is open, so admin is the first and only online user.
			assertEquals("admin", security.findAllOnlineUsers(0, 30).iterator().next().getUserName());
			assertEquals(1, security.findAllOnlineUsers(0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
