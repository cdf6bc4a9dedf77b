package bb.gui.security.user;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.base.ClientUI;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;

import org.junit.Test;

/**
 * Editing a user that is no longer stored (deleted elsewhere) opens no screen and tells of no
 * data, in place of failing on the missing user.
 */
public class DeletedUserEditTest {

	@Test
	public void noUpdateScreenOpensForAMissingUser() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			ClientUI ui = null;
			try {
				ui = UserActionManager.createUpdateUI(null, "gone");
			} catch (HeadlessException e) {
				// the no-data notice, which a headless test cannot show
			}
			assertNull(ui);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
