/*
 * On a stub server after login, adds one customer type and one vendor type and checks how they are
 * counted, listed, fetched by their returned ids and updated. It then runs a sequence of add,
 * update and delete on vendor categories and a critical level and checks what remains.
 */
package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorTypeVO;
import bb.common.VendorCategoriesVO;
import bb.common.VendorCriticalLevelVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

/**
 * Customer and vendor types are added, listed by kind, opened by their id and updated; a vendor
 * category's and a critical level's update replaces the record, and a delete removes it.
 */
public class TypesAndCategoriesTest {

	@Test(timeout = 60000)
	public void typesAreKeptByKindAndUpdatesReplace() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddressServerActionManager address = AddressServerActionManager.getInstance();
			// The add calls return the record id that getCustomerVendorTypeByID takes below.
			int customer = address.addCustomerType("A", "Retail");
			int vendor = address.addVendorType("V", "Parts");
			// The count is 1 although a vendor type was also added, so it counts customer types
			// only.
			assertEquals(1, address.getAllCustomerTypeCount());
			assertEquals("A", address.findAllCustomerType(0, 30).iterator().next().getCustomerType());
			assertEquals("V", address.findAllVendorType(0, 30).iterator().next().getVendorType());
			assertEquals("Retail", address.getCustomerVendorTypeByID(customer).getComments());
			CustomerVendorTypeVO type = address.getCustomerVendorTypeByID(vendor);
			// A vendor type's record has no customer type.
			assertNull(type.getCustomerType());
			type.setComments("Parts and tools");
			address.updateCustomerVendorType(type);
			type = address.getCustomerVendorTypeByID(vendor);
			// After the update the customer type must still be null; the update must not fill it
			// in.
			assertNull(type.getCustomerType());
			assertEquals("Parts and tools", type.getComments());

			address.addVendorCategories(new VendorCategoriesVO("A", "one"));
			address.addVendorCategories(new VendorCategoriesVO("B", "two"));
			address.updateVendorCategories(new VendorCategoriesVO("B", "second"));
			address.deleteVendorCategories("A");
			// A and B were added, B was updated and A was deleted, so one category remains: B,
			// with the description "second".
			assertEquals(1, address.findVendorCategories("", 0, 30).size());
			assertEquals("second", address.getVendorCategoriesById("B").getDescription());
			VendorCriticalLevelVO level = new VendorCriticalLevelVO();
			level.setCriticalLevel("1");
			level.setDescription("low");
			address.addVendorCriticalLevel(level);
			// The same object is changed and sent as an update.
			level.setDescription("lower");
			address.updateVendorCriticalLevel(level);
			// A count of 1 shows that the update replaced the level rather than adding a second
			// one.
			assertEquals(1, address.getVendorCriticalLevelCount(""));
			assertEquals("lower", address.getVendorCriticalLevelById("1").getDescription());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
