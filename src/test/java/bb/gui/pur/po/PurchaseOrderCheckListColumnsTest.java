package bb.gui.pur.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.PurchaseOrderCheckListResult;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.PurchasingServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.NodeList;

/**
 * The PO check list's rows hold what its table settings show (number, vendor, status), so a user
 * can tell which PO the approve link in column 0 approves.
 */
public class PurchaseOrderCheckListColumnsTest {

	private HttpServer server;

	@Before
	public void signIn() throws Exception {
		server = stubserver.Main.start(0);
		ClientContext.setServer("localhost");
		ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
		assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
	}

	@After
	public void signOut() throws Exception {
		FacadeWrapper.getInstance().logout();
		server.stop(0);
	}

	@Test
	public void rowsShowTheirVendorAndStatusInTheConfiguredColumns() throws Exception {
		CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
		vendor.setType("VENDOR");
		vendor.setId("VEN1");
		vendor.setName("Oak Valley Supply");
		AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
		// as PurchaseOrderAddPane adds it, and as the PO check list by PO number finds it
		String poNumber = PurchasingServerActionManager.getInstance().addPurchaseOrder("VEN1").getPurchaseOrderNumber();
		Collection rows = PurchasingServerActionManager.getInstance().findPurchaseOrderCheckListResults(poNumber, 0, 30);
		assertEquals(1, rows.size());
		PurchaseOrderCheckListResult row = (PurchaseOrderCheckListResult) rows.iterator().next();
		assertEquals(poNumber, row.getPoNumber());
		assertEquals("VEN1", row.getVendorId());
		assertEquals("NOT APPROVED", row.getStatus());
		// every column of the table settings but the approve link names a member of the row
		NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(getClass().getResourceAsStream("/bb/gui/conf/resource/PurchaseOrderCheckListResult.xml"))
				.getElementsByTagName("item");
		assertEquals("text:Approve", items.item(0).getAttributes().getNamedItem("key").getNodeValue());
		for (int i = 1; i < items.getLength(); i++) {
			String key = items.item(i).getAttributes().getNamedItem("key").getNodeValue();
			PurchaseOrderCheckListResult.class.getMethod("get" + Character.toUpperCase(key.charAt(0)) + key.substring(1));
		}
		assertEquals("vendorId", items.item(3).getAttributes().getNamedItem("key").getNodeValue());
	}
}
