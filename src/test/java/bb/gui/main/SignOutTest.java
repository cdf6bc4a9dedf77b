/*
 * Checks that signing in again reads the setup step of the new session's company, not one left
 * from the previous session. The first session marks its company's init step Finished and confirms
 * the update round-trips. Closing the main UI ends that session before its server stops. A freshly
 * started stub server then holds a new company, whose step must not read Finished.
 */
package bb.gui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CompanyVO;
import bb.gui.ClientContext;
import bb.gui.company.init.InitCompanySettingUI;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class SignOutTest {

	@Test
	public void theNextSignInReadsTheSetupStepOfItsOwnCompany() throws Exception {
		// The same manager instance serves both sessions. A setting it kept from the first company
		// would surface in the second sign-in.
		CompanySettingServerActionManager manager = CompanySettingServerActionManager.getInstance();
		HttpServer server = stubserver.Main.start(0);
		try {
			signIn(server);
			CompanyVO company = manager.getCompanySettings();
			company.setInitStep(InitCompanySettingUI.Finished);
			manager.updateCompanySettings(company);
			assertEquals(InitCompanySettingUI.Finished, manager.getCompanySettings().getInitStep());
			MainUIActionManager.closeMainUI();
		} finally {
			server.stop(0);
		}
		// a server started afresh holds a new company, whose setup is not done
		server = stubserver.Main.start(0);
		try {
			signIn(server);
			// equalsIgnoreCase makes any casing of Finished count as the stale value.
			assertFalse("the setup step of the company signed out from", InitCompanySettingUI.Finished.equalsIgnoreCase(manager.getCompanySettings().getInitStep()));
		} finally {
			MainUIActionManager.closeMainUI();
			server.stop(0);
		}
	}

	private static void signIn(HttpServer server) throws Exception {
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}
}
