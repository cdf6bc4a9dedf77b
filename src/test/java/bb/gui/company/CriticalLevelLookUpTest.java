/*
 * Checks a CriticalLevelUI against a stub server. Two levels are stored and the window opens on
 * HIGH. Firing the look-up field's action must switch the window to LOW. After LOW's description
 * is changed on the server, the refresh button must show the new text. The finally block signs out
 * and stops the server even when an assertion fails.
 */
package bb.gui.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.VendorCriticalLevelVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The critical level window's look-up opens the level typed, and its refresh reloads the level
 * shown.
 */
public class CriticalLevelLookUpTest {

	@Test(timeout = 60000)
	public void theLookUpOpensTheLevelTypedAndRefreshReloadsIt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddressServerActionManager address = AddressServerActionManager.getInstance();
			// Each level gets the description "<level> level", so the old LOW description differs
			// from "Low risk".
			String[] levels = {"HIGH", "LOW"};
			for (int i = 0; i < levels.length; i++) {
				VendorCriticalLevelVO level = new VendorCriticalLevelVO();
				level.setCriticalLevel(levels[i]);
				level.setDescription(levels[i] + " level");
				address.addVendorCriticalLevel(level);
			}
			CriticalLevelUI window = new CriticalLevelUI();
			window.setVO(address.getVendorCriticalLevelById("HIGH"));
			JTextField field = window.windowButtonPane.getLookUpPane().getTextField();
			field.setText("LOW");
			// postActionEvent runs the field's action listeners as pressing Enter would, so the
			// look-up runs without showing the window.
			field.postActionEvent();
			assertEquals("LOW", window.txtCriticalLevel.getText());
			VendorCriticalLevelVO low = address.getVendorCriticalLevelById("LOW");
			low.setDescription("Low risk");
			// The change goes straight to the server, not through the window, so only the refresh
			// can bring "Low risk" into txtDescription.
			address.updateVendorCriticalLevel(low);
			window.windowButtonPane.getRefreshButton().doClick();
			assertEquals("LOW", window.txtCriticalLevel.getText());
			assertEquals("Low risk", window.txtDescription.getText());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
