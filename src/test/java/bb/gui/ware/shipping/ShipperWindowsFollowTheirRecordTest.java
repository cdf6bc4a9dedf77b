package bb.gui.ware.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.RtvShipperVO;
import bb.common.SwapShipperVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.ware.shipping.SwapShipper.UWSwapShipperDescriptionPane;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Shipping windows show the record set on them after they were built: the RTV shipper window's
 * Edit for an open shipper shown after a closed one, and the swap shipper update's description
 * step for a shipper without comments.
 */
public class ShipperWindowsFollowTheirRecordTest {

	@Test(timeout = 60000)
	public void windowsShowTheRecordSetAfterTheyWereBuilt() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			// a closed RTV shipper, then an open one looked up in the same window
			RTVShipperDetailUI rtvShipperUI = new RTVShipperDetailUI();
			RtvShipperVO closed = new RtvShipperVO();
			closed.setStatus("CLOSED");
			rtvShipperUI.setVO(closed);
			assertFalse(rtvShipperUI.windowButtonPane.getUpdateButton().isEnabled());
			RtvShipperVO open = new RtvShipperVO();
			open.setStatus("OPEN");
			rtvShipperUI.setVO(open);
			assertTrue(rtvShipperUI.windowButtonPane.getUpdateButton().isEnabled());

			// a swap shipper with no comments or notes keeps them empty through the update step
			SwapShipperVO swapShipper = new SwapShipperVO();
			UWSwapShipperDescriptionPane descriptionStep = new UWSwapShipperDescriptionPane(swapShipper);
			assertEquals("", area(descriptionStep, "txtShipperComments").getText());
			assertTrue(descriptionStep.beforeLeave());
			assertEquals("", swapShipper.getComments());
			assertEquals("", swapShipper.getNotes());
		} finally {
			flushEventQueue();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static void flushEventQueue() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
	}

	private static JTextArea area(Object pane, String name) throws Exception {
		Field field = pane.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (JTextArea) field.get(pane);
	}
}
