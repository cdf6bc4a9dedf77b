package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.swing.AbstractFinishAction;
import bb.gui.swing.UpdatePane;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;

/**
 * In a company with one address book (a fresh one), an address added on the CV Address home page
 * and finished in its update wizard, as a customer is added there, is a vendor too: the vendor
 * search lists it and isVendor accepts it.
 */
public class OneAddressBookTest {

	@Test(timeout = 60000)
	public void anAddressAddedInOneAddressBookIsAVendorToo() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddressServerActionManager addresses = AddressServerActionManager.getInstance();
			// as CVAddressAddPane adds it where addresses are not kept apart
			CustomerVendorAddressVO added = new CustomerVendorAddressVO();
			added.setId("VA1");
			added.setName("Vendor Alpha");
			addresses.addCustomerVendorAddress(added);
			UpdatePane wizard = (UpdatePane) CVAddressActionManager.createUpdateUI(null, "VA1", true, false, "CUSTOMER");
			Field action = UpdatePane.class.getDeclaredField("finishAction");
			action.setAccessible(true);
			Method submit = AbstractFinishAction.class.getDeclaredMethod("submitToServer");
			submit.setAccessible(true);
			submit.invoke(action.get(wizard));
			assertEquals("true true", addresses.isVendor("VA1") + " " + addresses.isCustomer("VA1"));
			assertEquals(1, addresses.findVendorsList("VA", "", "", "", "", "", 0, 30).size());
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
