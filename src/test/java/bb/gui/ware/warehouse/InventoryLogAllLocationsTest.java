/*
 * Starts the stub server and replaces its facade context with one that has a filter on it. The
 * filter reads each request body, deserializes the ServerAction and, for the inventory log list
 * and count calls, records their eighth parameter in sent. It then hands the same bytes on to the
 * servlet. The test builds the inventory log search pane on the Swing thread, first with the box
 * at input 7 ticked and then with it clear, copies every input into the list as the search button
 * does, and asks for the count and the first page. That yields true, true, false, false in that
 * order.
 */
package bb.gui.ware.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ServerAction;
import bb.gui.ClientContext;
import bb.gui.base.AbstractListUI;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Test;

import stubserver.FacadeServlet;
import stubserver.ModuleStore;

/**
 * The inventory log search asks the server for the other locations' rows when its "list all
 * locations" box is ticked, and not when it is left clear, in its count and its rows alike.
 */
public class InventoryLogAllLocationsTest {

	// the location flag of each inventory log call that the server was sent, in order
	private static final List<Object> sent = new ArrayList<Object>();

	@Test
	public void tickedBoxAsksForAllLocations() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		// HttpServer refuses a second context on a path that already has one, so the stock context
		// must go first.
		server.removeContext("/core/FacadeServlet");
		Properties users = new Properties();
		// The servlet is rebuilt with the same users resource, so the admin sign-in at 591 still
		// succeeds.
		InputStream in = stubserver.Main.class.getResourceAsStream("/stubserver/users.properties");
		users.load(in);
		in.close();
		server.createContext("/core/FacadeServlet", new FacadeServlet(users, new ModuleStore())).getFilters().add(new Filter() {
			public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream request = exchange.getRequestBody();
				for (int b = request.read(); b >= 0; b = request.read()) {
					body.write(b);
				}
				try {
					ServerAction action = (ServerAction) new ObjectInputStream(new ByteArrayInputStream(body.toByteArray())).readObject();
					// endsWith matches the list call and the count call by name suffix alone.
					if (action.getMethod().endsWith("LogInventoryByPartLike") || action.getMethod().endsWith("LogInventoryCountByPartLike")) {
						// Index 7 is the eighth argument, the place where
						// StockTransactionAndInventoryLogTest passes Boolean.TRUE to
						// findLogInventoryByPartLike.
						sent.add(action.getParams()[7]);
					}
				} catch (ClassNotFoundException e) {
					throw new IOException(e);
				}
				// A null output stream leaves the exchange's response stream as it was.
				exchange.setStreams(new ByteArrayInputStream(body.toByteArray()), null);
				chain.doFilter(exchange);
			}

			public String description() {
				return "inventory log flags";
			}
		});
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Cleared after login, so that only the calls made by the loop are compared.
			sent.clear();
			boolean[] ticks = {true, false};
			for (int i = 0; i < ticks.length; i++) {
				final boolean tick = ticks[i];
				final AbstractListUI[] ui = new AbstractListUI[1];
				// The pane and its Swing components are built and filled on the event thread; the
				// server calls at 612 and 613 then run on the test thread.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						try {
							WarehouseHomePageSearchInventoryLogPane pane = new WarehouseHomePageSearchInventoryLogPane();
							((JCheckBox) pane.getInputComponent(7)).setSelected(tick);
							ui[0] = (AbstractListUI) pane.getSearchResultUI();
							// as the search button hands the list its inputs' values
							for (int j = 0; j < pane.getInputComponentCount(); j++) {
								ui[0].setValue(j, WarehouseHomePageSearchInventoryLogPane.getValue(pane.getInputComponent(j)));
							}
						} catch (Exception e) {
							throw new RuntimeException(e);
						}
					}
				});
				// Count first and then rows gives two entries per pass, which is why each flag
				// appears twice.
				ui[0].getTotalCount();
				ui[0].queryFromServer(0, 30);
			}
			assertEquals(Arrays.asList(Boolean.TRUE, Boolean.TRUE, Boolean.FALSE, Boolean.FALSE), sent);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
