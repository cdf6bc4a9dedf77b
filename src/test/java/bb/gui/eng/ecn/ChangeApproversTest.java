/*
 * Adds two users with employee ids, makes each employee an ECN and an ECR approver, and checks
 * that each approver carries its user's name and can be found by it. A comment saved through
 * updateECNControl is read back by user name. Adding a second ECN approver for E1 must throw
 * ServerActionException and leave the approver count at two.
 */
package bb.gui.eng.ecn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.common.ECNReviewVO;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.server.EngServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SecurityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Each ECN and ECR approver added takes its employee's own user name, so the approval screens
 * reopen the approver by that name as itself.
 */
public class ChangeApproversTest {

	@Test(timeout = 60000)
	public void eachApproverKeepsItsUserName() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			String[][] users = {{"bob", "E1"}, {"carol", "E2"}};
			EngServerActionManager eng = EngServerActionManager.getInstance();
			for (int i = 0; i < users.length; i++) {
				BizboxUserVO user = new BizboxUserVO();
				user.setUserName(users[i][0]);
				user.setRefId(users[i][1]);
				// The user must exist before addECNControl, which is given only the employee id;
				// the user name asserted next is the one whose ref id matches it.
				SecurityServerActionManager.getInstance().addUser(user);
				ECNReviewVO approver = eng.addECNControl(users[i][1]);
				assertEquals(users[i][0], approver.getUserName());
				approver.setComments("checks " + users[i][0]);
				eng.updateECNControl(approver);
				assertEquals(users[i][0], eng.addECRControl(users[i][1]).getUserName());
			}
			assertEquals("E1", eng.getECNControlByUserName("bob").getEmployeeId());
			// Reading carol's comment back shows that updateECNControl stored the change made to
			// the returned approver.
			assertEquals("checks carol", eng.getECNControlByUserName("carol").getComments());
			try {
				// E1 already has an ECN approver from the loop.
				eng.addECNControl("E1");
				fail("a second approver of E1 was added");
			} catch (ServerActionException expected) {
				// refused, as the server refuses it
			}
			// The refused add left the count at the two approvers made in the loop.
			assertEquals(2, eng.getAllECNControlCount());
			assertEquals("E2", eng.getECRControlByUserName("carol").getEmployeeId());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
