/*
 * Checks sign-in against a locally started server. The admin user is accepted, and a wrong
 * password is refused with the message the client shows. A user added through security can sign in
 * with its own password only. Each test stops its server in a finally block.
 */
package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import bb.common.BB2Login;
import bb.common.BizboxUserVO;
import bb.gui.ClientContext;
import bb.gui.ServerActionException;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SecurityServerActionManager;
import bb.gui.swing.ExceptionWorker;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class StubServerLoginTest {

	@Test
	public void signsInTheUserOfTheUsersFileAndRefusesAWrongPassword() throws Exception {
		HttpServer server = Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));

			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// The version text must hold an '@' after at least one character, so a blank answer
			// fails.
			assertTrue(FacadeWrapper.getInstance().getVersionInfo().indexOf('@') > 0);

			try {
				// A refused login throws rather than returning false, so the fail call is reached
				// only if this login succeeds.
				FacadeWrapper.getInstance().login(new BB2Login("admin", "wrong", "DEMO"));
				fail("a wrong password was accepted");
			} catch (ServerActionException ex) {
				// ExceptionWorker turns the caught exception into the message the user would see.
				assertEquals("Wrong user name, password or company", new ExceptionWorker(ex).getMessage());
			}
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void signsInAUserAddedInSecurityWithItsPasswordOnly() throws Exception {
		HttpServer server = Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// as Security > User adds one
			BizboxUserVO user = new BizboxUserVO();
			user.setUserName("carol");
			user.setPassword("c4rol");
			SecurityServerActionManager.getInstance().addUser(user);
			// Admin signs out before carol signs in.
			FacadeWrapper.getInstance().logout();

			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("carol", "c4rol", "DEMO")));
			try {
				// Admin's password is refused for carol, so the password is checked per user and
				// not against any known one.
				FacadeWrapper.getInstance().login(new BB2Login("carol", "admin", "DEMO"));
				fail("a wrong password was accepted");
			} catch (ServerActionException ex) {
				assertEquals("Wrong user name, password or company", new ExceptionWorker(ex).getMessage());
			}
		} finally {
			server.stop(0);
		}
	}
}
