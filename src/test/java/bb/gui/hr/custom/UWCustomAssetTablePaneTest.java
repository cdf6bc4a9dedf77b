package bb.gui.hr.custom;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The asset update wizard is built for an asset number that the server has no asset of (one
 * deleted after its window opened): its record step stays empty and can be left.
 */
public class UWCustomAssetTablePaneTest {

	@Test(timeout = 60000)
	public void theUpdateWizardOfAMissingAssetIsBuilt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			assertNotNull(CustomAssetActionManager.createUpdateUI(null, "GONE"));
			assertTrue(new UWCustomAssetTablePane(null).beforeLeave());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
