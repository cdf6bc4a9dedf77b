/*
 * Starts the stub HTTP server, points the client at its port and logs in, then stores one untyped
 * and one typed address through AddressServerActionManager and reads them back through
 * CVAddressActionManager. The info helper joins the looked-up record into one slash-separated
 * string, so a single assertion checks id, name, city, currency and type together. Logout and
 * server shutdown sit in finally, so they run even when an assertion fails.
 */
package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * The address info that the shipping labels, the on-time rate chart and the SO ship-to read
 * (CVAddressActionManager.getCustomerVendorAddressInfoVO) is the stored address's own, typed or
 * not, and none for an ID that no address has, or a blank or null one.
 */
public class AddressInfoByIdTest {

	@Test(timeout = 60000)
	public void theAddressInfoIsTheStoredAddresssOwn() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			// The port is read back from the running server rather than fixed, so the client
			// reaches whichever port the stub bound.
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			address("GB1", "Globe Ltd", null, "GBP");
			address("TY1", "Typed Inc", "CUSTOMER", "USD");
			// Java string concatenation renders a null as "null", so the trailing "/" with nothing
			// after it requires the untyped address's type to come back as an empty string, not
			// null.
			assertEquals("GB1/Globe Ltd/London/GBP/", info("GB1"));
			assertEquals("TY1/Typed Inc/London/USD/CUSTOMER", info("TY1"));
			// An ID that no address has, an empty ID and a null ID must each give null rather than
			// throw.
			assertNull(CVAddressActionManager.getCustomerVendorAddressInfoVO("NO1"));
			assertNull(CVAddressActionManager.getCustomerVendorAddressInfoVO(""));
			assertNull(CVAddressActionManager.getCustomerVendorAddressInfoVO(null));
		} finally {
			// Logout comes first, while the stub server is still listening.
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * The city is always London, so the expected strings differ only in id, name, currency and
	 * type.
	 */
	private static void address(String id, String name, String type, String currency) throws Exception {
		CustomerVendorAddressVO address = new CustomerVendorAddressVO();
		address.setId(id);
		address.setName(name);
		address.setType(type);
		address.setCity("London");
		address.setCurrency(currency);
		AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
	}

	private static String info(String id) {
		CustomerVendorAddressInfoVO info = CVAddressActionManager.getCustomerVendorAddressInfoVO(id);
		// The result is used without a null check, so call this only for stored IDs; a missing one
		// fails here with a NullPointerException, not an assertion.
		return info.getId() + "/" + info.getName() + "/" + info.getCity() + "/" + info.getCurrency() + "/" + info.getType();
	}
}
