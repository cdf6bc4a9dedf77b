package bb.gui.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * With the unit prefix hidden (a new company's setting), a unit whose ID ends in 0 keeps its
 * account apart.
 */
public class CompanyUnitAccountBrowserPaneTest {

	@Test
	public void aUnitEndingInZeroIsShownWithItsAccount() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CompanyUnitAccountBrowserPane pane = new CompanyUnitAccountBrowserPane();
			pane.setText("10.4000");
			assertEquals("10.4000", pane.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
