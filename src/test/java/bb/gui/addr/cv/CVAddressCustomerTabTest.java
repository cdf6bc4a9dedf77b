package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;

import org.junit.Test;

/**
 * The CV Address page's Customer tab shows the address's hold, and its Customer and Vendor tabs
 * list the quality documents added on them for that address alone.
 */
public class CVAddressCustomerTabTest {

	@Test(timeout = 60000)
	public void eachCustomerShowsItsHoldAndDocuments() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AddressServerActionManager address = AddressServerActionManager.getInstance();
			for (String id : new String[] {"C1", "C2"}) {
				CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
				customer.setId(id);
				customer.setName("Customer " + id);
				address.addCustomerVendorAddress(customer);
			}
			address.updateCustomerHold("C1", true);
			CVAddressUI ui = open("C1");
			// as AddressCustomerAddDialog and AddressVendorAddDialog upload a document added on the tab
			for (String type : new String[] {"SPEC", "CERT", "VENDOR"}) {
				MiscDocAgent agent = new MiscDocAgent();
				agent.setOrderNumber(type.equals("VENDOR") ? ui.vendorPane.getAddressID() : ui.customerPane.getAddressID());
				agent.setCategory(type.equals("VENDOR") ? "VENDOR_DOC" : "CUSTOMER_DOC");
				agent.setDocType(type);
				agent.setDocument(type.getBytes());
				QualityServerActionManager.getInstance().uploadOrUpdateAddressQualityDocuments(agent);
			}
			assertEquals("YesNoTextField.TRUE 2 1", show(open("C1")));
			assertEquals("YesNoTextField.FALSE 0 0", show(open("C2")));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static CVAddressUI open(String id) throws Exception {
		CVAddressUI ui = new CVAddressUI();
		try {
			ui.setVO((CVAddressUIVO) ui.retrieveVO(id));
		} catch (HeadlessException e) {
			// the SG tab then loads in the main window, which a headless test has not
		}
		return ui;
	}

	private static String show(CVAddressUI ui) {
		return ui.customerPane.txtHold.getText() + " " + ui.customerPane.table.getRowCount() + " " + ui.vendorPane.table.getRowCount();
	}
}
