package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressInfoVO;
import bb.common.CustomerVendorAddressVO;
import bb.common.ManufacturerAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import org.junit.Test;

/**
 * With a customer and a vendor stored, the manufacturers' list holds only the manufacturers added,
 * whose IDs are taken, the vendor search and isVendor only the vendor, also by name, and the PF receivers' list no row.
 */
public class OwnKindListsTest {

	@Test(timeout = 60000)
	public void eachListHoldsItsOwnRecords() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddressServerActionManager addresses = AddressServerActionManager.getInstance();
			String[] types = {"CUSTOMER", "VENDOR"};
			for (int i = 0; i < types.length; i++) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setId(types[i].substring(0, 1) + "1");
				address.setType(types[i]);
				address.setName(types[i]);
				addresses.addCustomerVendorAddress(address);
			}
			assertEquals(0, addresses.findAllManufacturerAddresses(0, 30).size());
			ManufacturerAddressVO maker = new ManufacturerAddressVO();
			maker.setId("M1");
			addresses.addManufacturerAddress(maker);
			assertEquals(1, addresses.findAllManufacturerAddresses(0, 30).size());
			// Add Manufacturer refuses an ID taken
			assertTrue(addresses.isManufacturerIdExist("M1"));
			Collection vendors = addresses.findVendorsList("", "", "", "", "", "", 0, 30);
			assertEquals(1, vendors.size());
			assertEquals("V1", ((CustomerVendorAddressInfoVO) vendors.iterator().next()).getId());
			// a customer's ID is no vendor (CopyToPOPane)
			assertEquals("true false", addresses.isVendor("V1") + " " + addresses.isVendor("C1"));
			// the vendor search by name, as VendorHomePageSearchPane passes it
			assertEquals(1, addresses.findVendorsListForSeparate("", "VENDOR", "", "", "", "", 0, 30).size());
			assertEquals(0, PurchasingServerActionManager.getInstance().findAllPfReceivers(0, 30).size());
			// nor is one added as Add Customer sends it where the address books are kept apart (CVAddressAddPane), so Add PR from PF refuses it
			CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
			customer.setId("C2");
			addresses.addCustomer(customer);
			assertEquals("true false", addresses.isCustomer("C2") + " " + addresses.isVendor("C2"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
