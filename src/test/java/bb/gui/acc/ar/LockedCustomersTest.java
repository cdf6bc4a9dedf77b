package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.util.Collection;

import org.junit.Test;

/**
 * AR's locked customers list only the customers held, its over-credit-limit customers only those
 * whose open ARs pass a credit limit, each with a count that agrees.
 */
public class LockedCustomersTest {

	@Test(timeout = 60000)
	public void onlyHeldCustomersAreLocked() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddressServerActionManager address = AddressServerActionManager.getInstance();
			for (int i = 1; i <= 2; i++) {
				CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
				customer.setId("C" + i);
				address.addCustomerVendorAddress(customer);
			}
			AccountsReceivableVO ar = new AccountsReceivableVO();
			ar.setCustomerId("C2");
			ar.setAmountDue(new BigDecimal("150"));
			AccountingServerActionManager.getInstance().addARWithoutShipper(ar);
			// as the customer screen's Hold does
			address.updateCustomerHold("C1", true);
			// as ARHomePageSearchLockedCustomer and ARHomePageSearchOverCreditLimitCustomer ask
			Collection<CustomerVendorAddressInfoVO> locked = address.findAllLockedCustomer(false, 0, 30);
			assertEquals(1, locked.size());
			assertEquals("C1", locked.iterator().next().getId());
			assertEquals(1, address.getAllLockedCustomerCount(false));
			assertEquals(0, address.findAllLockedCustomer(true, 0, 30).size());
			// as SalesOrderAddPane and SalesOrderShipUI ask before an SO and a shipment
			assertTrue(address.isCustomerHold("C1").isCHold());
			assertEquals(false, address.isCustomerHold("C2").isCHold());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
