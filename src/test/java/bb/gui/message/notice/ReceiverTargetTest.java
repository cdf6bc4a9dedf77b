/*
 * Checks that the notice receiver picker's rows join each user to the employee card named by the
 * user's reference ID. Against a stub server it adds two employee cards and, for each card, a user
 * pointing at that card's ID. It then reads up to 30 rows from ReceiverTarget with an empty
 * filter. Each row is compared as one string of user name, full name, department and mobile.
 */
package bb.gui.message.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.EmployeeCardVO;
import bb.common.NoticeUserEmployeeListResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The notice receiver picker lists each user with its employee's name, department and mobile.
 */
public class ReceiverTargetTest {

	@Test
	public void eachReceiverShowsItsEmployee() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Each entry holds user name, employee ID, first name, last name, department and
			// mobile, in that order.
			String[][] people = {{"ann", "E801", "Ann", "Lee", "QA", "555-0101"}, {"bob", "E802", "Bob", "Ray", "STORES", "555-0202"}};
			for (int i = 0; i < people.length; i++) {
				EmployeeCardVO employee = new EmployeeCardVO();
				employee.setId(people[i][1]);
				employee.setFirstName(people[i][2]);
				employee.setLastName(people[i][3]);
				employee.setDepartment(people[i][4]);
				employee.setMobile(people[i][5]);
				// The card is added before its user, so the user's reference ID names a card that
				// already exists.
				HRServerActionManager.getInstance().addEmployeeCard(employee, false);
				BizboxUserVO user = new BizboxUserVO();
				user.setUserName(people[i][0]);
				user.setPassword("pw");
				user.setRefId(people[i][1]);
				SecurityServerActionManager.getInstance().addUser(user);
			}
			List<String> shown = new ArrayList<String>();
			for (Object o : new ReceiverTarget().getObjects("", 0, 30)) {
				NoticeUserEmployeeListResult row = (NoticeUserEmployeeListResult) o;
				// The full name is the first name and last name joined by a space, so "Ann Lee"
				// for the first entry.
				shown.add(row.getUserName() + " " + row.getFullName() + " " + row.getDepartment() + " " + row.getMobile());
			}
			assertTrue(shown.toString(), shown.contains("ann Ann Lee QA 555-0101"));
			assertTrue(shown.toString(), shown.contains("bob Bob Ray STORES 555-0202"));
			// Three rows are expected: the two users added plus one the server already held, which
			// the signed-in admin shows exists.
			assertEquals(3, shown.size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
