package bb.gui.eng.part;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.PermissionPanel;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The README's user sees a part's vendors and its last PO, and may update its vendors and share
 * it with other companies.
 */
public class PartVendorPermissionTest {

	@Test
	public void theReadmeUserSeesAPartsVendorsAndLastPo() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CacheManager.clear();
			assertTrue(new PartUIVendorPane().isPermissible());
			assertTrue(PermissionPanel.containPermission("VIEW_PART_VENDOR"));
			assertTrue(PermissionPanel.containPermission("UPDATE_PART_VENDOR"));
			assertTrue(PermissionPanel.containPermission("UPDATE_PART_SHARE_COMPANY"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
