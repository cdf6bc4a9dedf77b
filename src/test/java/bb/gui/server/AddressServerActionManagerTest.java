/*
 * Adds customer C100 through AddressServerActionManager on a freshly started local server. It
 * checks that the customer is the only one findAllCustomers lists and that getCustomerById returns
 * it again with its name. Logging in comes first, and logging out and stopping the server happen
 * in finally.
 */
package bb.gui.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.Test;

public class AddressServerActionManagerTest {

	@Test
	public void anAddedCustomerIsListedAndOpensAgain() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C100");
			customer.setName("First customer");
			AddressServerActionManager.getInstance().addCustomer(customer);

			// Exactly one customer is expected, so the server must start with no customers stored.
			Collection<CustomerVendorAddressInfoVO> listed = AddressServerActionManager.getInstance().findAllCustomers(0, 50);
			assertEquals(1, listed.size());
			assertEquals("C100", listed.iterator().next().getId());
			assertEquals("First customer", AddressServerActionManager.getInstance().getCustomerById("C100").getName());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
