/*
 * Adds two engineering change requests for the same part, then runs the number search for "MECR"
 * and a quick search within its results. The list must count both, and the quick search must count
 * and fetch only the second.
 */
package bb.gui.man.mecr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartPK;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.ManServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class MEcrQuickSearchTest {

	/**
	 * The timeout fails the test after 60 seconds instead of letting a stalled server call hang
	 * the run.
	 */
	@Test(timeout = 60000)
	public void theQuickSearchListsTheRequestsOfItsText() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Only the second request's generated number is kept, so the quick search must exclude
			// the first.
			ManServerActionManager.getInstance().addMECRequest(new PartPK("T1", "TL"));
			String second = ManServerActionManager.getInstance().addMECRequest(new PartPK("T1", "TL")).getEngineeringChangeRequestNumber();

			// the number search for "MECR", then a quick search for the second number in its list
			AbstractListUI list = (AbstractListUI) new MEcrHomePageByEcrSearchPane().getSearchResultUI("MECR");
			assertEquals(2, list.getTotalCount());
			assertEquals(1, list.getCountOnQuickSearch(second));
			assertEquals(1, list.getDataOnQuickSearch(second, 0, 20).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
