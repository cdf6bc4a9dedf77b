/*
 * Signs in and adds customer address C1 with a name, city, state and country, then adds a contract
 * and links C1 to it as a customer. Reading the contract's customers back, it checks that the
 * first row carries the address fields.
 */
package bb.gui.sales.ccp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.ContractPriceCustomerPK;
import bb.common.ContractPriceCustomerVO;
import bb.common.ContractPriceVO;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.SalesServerActionManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * A contract's Customers list shows each customer added with the name, city, state and country of
 * its address.
 */
public class ContractCustomersTest {

	@Test(timeout = 60000)
	public void customersShowTheirAddresses() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO address = new CustomerVendorAddressVO();
			address.setId("C1");
			address.setType("CUSTOMER");
			address.setName("Acme");
			address.setCity("Austin");
			address.setState("TX");
			address.setCountry("USA");
			// The address goes in first so that the customer added below has an address to be
			// matched to.
			AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			SalesServerActionManager sales = SalesServerActionManager.getInstance();
			ContractPriceVO contract = new ContractPriceVO();
			contract.setContractName("Retail");
			String number = sales.addContractPrice(contract);
			ContractPriceCustomerVO customer = new ContractPriceCustomerVO();
			// The key pairs the returned contract number with "C1", the same id as the address,
			// which is the only link between the two.
			customer.setPk(new ContractPriceCustomerPK(number, "C1"));
			sales.addContractPriceCustomer(customer);
			CustomerVendorAddressInfoVO info = sales.findContractCustomersByContractNumber(number, 0, 30).iterator().next().getCustomerInfo();
			// The four fields are joined with spaces so that one assertion covers all of them, for
			// example "Acme Austin TX USA".
			assertEquals("Acme Austin TX USA", info.getName() + " " + info.getCity() + " " + info.getState() + " " + info.getCountry());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
