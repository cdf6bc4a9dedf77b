package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;

import org.junit.Test;

/**
 * The CV Address page's Vendor tab shows the vendor type that the update wizard keeps as the
 * address's vendor flag, and its Use this tax and Vendor account for us as the wizard keeps them.
 */
public class CVAddressVendorTypeTest {

	@Test
	public void eachVendorShowsItsType() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddressServerActionManager address = AddressServerActionManager.getInstance();
			for (String type : new String[] {"V", "W"}) {
				address.addVendorType(type, "Type " + type);
				CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
				vendor.setId("V" + type);
				vendor.setType("VENDOR");
				vendor.setVendorFlag(type);
				vendor.setVendorId("ACC-" + type);
				vendor.setUseVTaxRate("V".equals(type));
				address.addVendor(vendor);
			}
			for (String type : new String[] {"V", "W"}) {
				CVAddressUI ui = new CVAddressUI();
				try {
					ui.setVO((CVAddressUIVO) ui.retrieveVO("V" + type));
				} catch (HeadlessException e) {
					// the SG tab then loads in the main window, which a headless test has not
				}
				assertEquals(type + " ACC-" + type + " " + "V".equals(type), ui.vendorPane.txtVendorType.getText() + " "
						+ ui.vendorPane.txtVendorAccountNumber.getText() + " " + ui.vendorPane.useVTax.getValue());
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
