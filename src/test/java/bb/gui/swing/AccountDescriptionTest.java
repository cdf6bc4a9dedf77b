/*
 * Adds an account with only a description, then checks that AccountPickPane's lookup gives that
 * description for its number.
 */
package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsChartVO;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * An account without descriptions in other languages is described by its own description, as the
 * GL screens show it.
 */
public class AccountDescriptionTest {

	@Test
	public void anAccountWithoutLanguageDescriptionsGivesItsDescription() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountsChartVO account = new AccountsChartVO();
			account.setAccountNumber("1010");
			account.setDescription("Petty cash");
			AccountingServerActionManager.getInstance().addAccountsChart(account);
			// The cache is cleared after the add, so the lookup reads the new account instead of
			// an older cached result.
			AccountPickPane.clearCache();
			assertEquals("Petty cash", AccountPickPane.getDescriptionForAccount("1010"));
		} finally {
			// Clearing it again in the finally block keeps this server's description from being
			// cached for later tests.
			AccountPickPane.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
