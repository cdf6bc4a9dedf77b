/*
 * Checks the company setup wizard's address page on a server that has no company settings yet. The
 * stub server's facade context is replaced by a new FacadeServlet with a filter in front of it.
 * While noSettings is set, the filter answers getCompanySettings with a serialized null and hands
 * every other request on with its body restored. With the flag on, the page loads and saves; the
 * flag is then turned off and the stored company is read back.
 */
package bb.gui.company.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CompanyVO;
import bb.common.ServerAction;
import bb.gui.ClientContext;
import bb.gui.server.CompanySettingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Properties;

import org.junit.Test;

import stubserver.FacadeServlet;
import stubserver.ModuleStore;

public class InitCompanyAddressPaneTest {

	// while set, the server answers that the company has no settings yet
	private static boolean noSettings;

	@Test
	public void theFirstSaveWritesTheSettingsWhenTheServerHasNone() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		// HttpServer refuses a second context on the same path, so the stub's context is removed
		// first.
		server.removeContext("/core/FacadeServlet");
		// The new servlet gets the stub's users.properties and a new ModuleStore.
		Properties users = new Properties();
		InputStream in = stubserver.Main.class.getResourceAsStream("/stubserver/users.properties");
		users.load(in);
		in.close();
		server.createContext("/core/FacadeServlet", new FacadeServlet(users, new ModuleStore())).getFilters().add(new Filter() {
			public void doFilter(HttpExchange exchange, Chain chain) throws IOException {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				InputStream request = exchange.getRequestBody();
				// The whole body is copied, because it is needed twice: once to read the action
				// and once for the servlet.
				for (int b = request.read(); b >= 0; b = request.read()) {
					body.write(b);
				}
				try {
					// The body is deserialized as a ServerAction only to read its method name.
					ServerAction action = (ServerAction) new ObjectInputStream(new ByteArrayInputStream(body.toByteArray())).readObject();
					if (noSettings && "getCompanySettings".equals(action.getMethod())) {
						ByteArrayOutputStream answer = new ByteArrayOutputStream();
						// Serializing null gives a complete stream whose length is known, so a
						// fixed-length response can be sent.
						new ObjectOutputStream(answer).writeObject(null);
						exchange.sendResponseHeaders(200, answer.size());
						exchange.getResponseBody().write(answer.toByteArray());
						// Returning without calling the chain keeps the servlet from seeing this
						// call.
						exchange.close();
						return;
					}
				} catch (ClassNotFoundException e) {
					// doFilter may only throw IOException, so the ClassNotFoundException is
					// wrapped.
					throw new IOException(e);
				}
				// The request body has been read already, so a fresh copy is supplied; a null
				// output stream keeps the original response stream.
				exchange.setStreams(new ByteArrayInputStream(body.toByteArray()), null);
				chain.doFilter(exchange);
			}

			public String description() {
				return "no company settings";
			}
		});
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// Clears the manager's cache before the page reads settings under the flag.
			CompanySettingServerActionManager.clearCache();
			noSettings = true;

			InitCompanyAddressPane page = new InitCompanyAddressPane();
			page.initUIData();
			page.setIsNext(false);
			assertTrue(page.saveUIData());

			// the placeholders that a first save gives the company's ID and name are stored
			noSettings = false;
			CompanyVO company = CompanySettingServerActionManager.getInstance().getCompanySettings();
			assertEquals("SER001", company.getId());
			assertEquals("YOUR COMPANY NAME", company.getCompanyName());
		} finally {
			// The flag is static and outlives this test, so it is reset even on failure.
			noSettings = false;
			CompanySettingServerActionManager.clearCache();
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
