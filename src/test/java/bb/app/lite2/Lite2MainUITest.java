/*
 * Signs in against the server from stubserver.Main and builds the Lite2 receiving home page. It
 * walks the page's whole component tree to count the PO and WO by-date search panes of both the
 * Lite2 and the standard package, expecting each Lite2 pane once and neither standard pane. It
 * then parses the Lite2 module tree resource and tries to load every class named in a node's
 * className attribute, collecting any name that cannot be loaded.
 */
package bb.app.lite2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.app.lite2.ware.receiving.ReceivingHomePage;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.NodeList;

public class Lite2MainUITest {

	/**
	 * Counts the components whose runtime class equals type exactly, and recurses into every child
	 * that is itself a Container. A pane that only extends type is not counted.
	 */
	private static int count(Container container, Class type) {
		int count = 0;
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			count += c.getClass() == type ? 1 : 0;
			count += c instanceof Container ? count((Container) c, type) : 0;
		}
		return count;
	}

	@Test
	public void theLite2HomePagesShowTheLite2SearchesInPlaceOfTheStandardOnes() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			ReceivingHomePage page = new ReceivingHomePage();
			// The Lite2 and standard panes share simple names, so each is written with its full
			// package.
			assertEquals(1, count(page, bb.app.lite2.ware.receiving.ReceivingPOHomePageByDateSearchPane.class));
			assertEquals(1, count(page, bb.app.lite2.ware.receiving.ReceivingWOHomePageByDateSearchPane.class));
			assertEquals(0, count(page, bb.gui.ware.receiving.ReceivingPOHomePageByDateSearchPane.class));
			assertEquals(0, count(page, bb.gui.ware.receiving.ReceivingWOHomePageByDateSearchPane.class));

			// every page of the Lite2 module tree is there
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(Lite2MainUI.class.getResourceAsStream("/bb/gui/conf/Lite2MainTree.xml")).getElementsByTagName("node");
			List<String> missing = new ArrayList<String>();
			// Class.forName loads and initializes each named class. Only ClassNotFoundException is
			// caught, so any other error while loading ends the test.
			for (int i = 0; i < nodes.getLength(); i++) {
				String name = ((org.w3c.dom.Element) nodes.item(i)).getAttribute("className");
				try {
					Class.forName(name);
				} catch (ClassNotFoundException e) {
					missing.add(name);
				}
			}
			// The node count must be above zero, so a resource with no node elements fails instead
			// of passing on an empty list. The missing names become the failure message.
			assertTrue(missing.toString(), nodes.getLength() > 0 && missing.isEmpty());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
