package bb.gui.addr.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AddressQualityDocumentsVO;
import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.CustomerVendorAddressTotalInfo;
import bb.common.CustomerVendorAddressVO;
import bb.common.MiscDocAgent;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.QualityServerActionManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.util.Date;

import org.junit.Test;

/**
 * A quality document deleted on the CV Address page's Customer tab is gone and the other kept with
 * the upload date typed, the Vendor tab's document on its own tab; each address's balances name its
 * own currency.
 */
public class AddressDocumentDeleteAndCurrencyTest {

	@Test(timeout = 60000)
	public void deleteDocumentAndBalancesInOwnCurrency() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			for (String id : new String[] {"C1", "C2"}) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setId(id);
				address.setName("Customer " + id);
				address.setCurrency(id.equals("C1") ? "USD" : "EUR");
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}
			Date typed = new Date(System.currentTimeMillis() - 30 * 86400000L);
			// as AddressCustomerAddDialog (AddressVendorAddDialog) uploads a document added on the tab
			for (String type : new String[] {"SPEC", "CERT", "AUDIT"}) {
				MiscDocAgent agent = new MiscDocAgent();
				agent.setOrderNumber(open("C1").customerPane.getAddressID());
				agent.setCategory(type.equals("AUDIT") ? "VENDOR_DOC" : "CUSTOMER_DOC");
				agent.setDocType(type);
				agent.setDocumentDate(typed);
				agent.setDocument(type.getBytes());
				QualityServerActionManager.getInstance().uploadOrUpdateAddressQualityDocuments(agent);
			}
			// as the tab's Delete does for the first row
			CVAddressUI ui = open("C1");
			ui.customerPane.table.setRowSelectionInterval(0, 0);
			AddressQualityDocumentsVO first = (AddressQualityDocumentsVO) ui.customerPane.table.getSelectedObject();
			assertEquals(1, QualityServerActionManager.getInstance().deleteAddressQualityDocuments(AddressQualityDocumentTable.createAgent(first)).size());
			ui = open("C1");
			assertEquals(1, ui.customerPane.table.getRowCount());
			assertEquals(1, ui.vendorPane.table.getRowCount());
			ui.customerPane.table.setRowSelectionInterval(0, 0);
			AddressQualityDocumentsVO left = (AddressQualityDocumentsVO) ui.customerPane.table.getSelectedObject();
			assertEquals("CERT " + typed, left.getDocType() + " " + left.getUploadDate());
			for (String id : new String[] {"C1", "C2"}) {
				CustomerVendorAddressTotalInfo info = CVAddressActionManager.getCVAddressTotalInfo(id, Constant.CVAddressType.ALL);
				assertEquals(id.equals("C1") ? "USD" : "EUR", info.getCurrency());
			}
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
}
