/*
 * Builds the on-hand window without showing it, sizes its center panel to 800 by 600, lays out
 * every nested container by hand and expects the total pane to get a nonzero width and height.
 */
package bb.gui.eng.part;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;

import org.junit.Test;

/**
 * The on-hand window lays out its total on-hand and unit fields below the locations.
 */
public class PartOnHandTotalTest {

	@Test(timeout = 60000)
	public void theTotalOnHandIsLaidOut() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PartOnHandUI ui = new PartOnHandUI();
			ui.centerPane.setSize(800, 600);
			layOut(ui.centerPane);
			assertTrue(ui.totalPane.getWidth() > 0 && ui.totalPane.getHeight() > 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Lays out each container before its children, so a child's bounds are set before its own
	 * children are placed; one doLayout on the top panel would place only its direct children.
	 */
	private static void layOut(Container c) {
		c.doLayout();
		for (Component child : c.getComponents()) {
			if (child instanceof Container) {
				layOut((Container) child);
			}
		}
	}
}
