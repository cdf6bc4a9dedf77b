/*
 * Signs in, adds part type MFG and clears the cache so the pane reads it, and then overrides the
 * pane's post-check step so that it records the quantity instead of adding anything. It types
 * "0.1", clicks Add, and checks that the recorded quantity is exactly BigDecimal 0.1.
 */
package bb.gui.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.PartTypeVO;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;

import org.junit.Test;

/**
 * The quantity typed in the Add Part Item pane reaches the adding code as the decimal typed.
 */
public class AddPartItemPaneQuantityTest {

	@Test(timeout = 60000)
	public void aDecimalQuantityIsTakenAsTyped() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartTypeVO type = new PartTypeVO();
			type.setPartType("MFG");
			CompanySettingServerActionManager.getInstance().addPartType(type);
			// the part types are read again as after signing in
			CacheManager.clear();
			// A one-element array lets the anonymous subclass hand the value out, since a captured
			// local must be final.
			final BigDecimal[] added = new BigDecimal[1];
			AddPartItemPane pane = new AddPartItemPane(null) {
				public void operationAfterCheck() throws Exception {
					added[0] = getQuantity();
				}
			};
			pane.txtPartNumber.setText("NA");
			pane.txtQuantity.setText("0.1");
			pane.btnAddPartItem.doClick();
			// BigDecimal.equals also compares scale, so this passes only for 0.1 with scale 1, not
			// for 0.10 or a value routed through a double.
			assertEquals(new BigDecimal("0.1"), added[0]);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
