/*
 * Seeds vendors on a stub server, then prints only the vendor table of the CV Address print into
 * an in-memory PDF and extracts the text of page 1 so that assertions can search it. The first
 * test sets each vendor's account through the update wizard's vendor pane and saves it. The second
 * stores the critical level directly on the address.
 */
package bb.gui.addr.cv;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.awt.HeadlessException;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * The CV Address print's "Vendor account number for us" is the account typed for each vendor in
 * the update wizard.
 */
public class CVAddressPrintVendorAccountTest {

	@Test(timeout = 60000)
	public void eachVendorPrintsItsAccount() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			for (String id : new String[] {"V1", "V2"}) {
				CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
				vendor.setId(id);
				vendor.setName("Vendor " + id);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
				// as the update wizard's vendor step keeps what is typed in it
				vendor = CVAddressActionManager.getAddressVO(null, Constant.CVAddressType.ALL, id);
				UWCVAddressVendorInfoPane pane = new UWCVAddressVendorInfoPane(vendor, false);
				pane.txtAccountNumber.setText("ACC-" + id);
				// beforeLeave is the step that copies the typed account into the vendor object; a
				// false result fails the test here.
				assertTrue(pane.beforeLeave());
				// Without this save the print would read the stored record, which still has no
				// account number.
				AddressServerActionManager.getInstance().updateCustomerVendorAddress(vendor);
			}
			assertTrue(print("V1").contains("ACC-V1"));
			assertTrue(print("V2").contains("ACC-V2"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void theVendorsCriticalLevelIsPrinted() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerVendorAddressVO vendor = new CustomerVendorAddressVO();
			vendor.setId("V1");
			vendor.setName("Vendor V1");
			vendor.setCriticalLevel("CRIT-A");
			AddressServerActionManager.getInstance().addCustomerVendorAddress(vendor);
			// the last pair of the vendor section
			assertTrue(print("V1").contains("CRIT-A"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	private static String print(String id) throws Exception {
		CVAddressUI ui = new CVAddressUI();
		try {
			ui.setVO((CVAddressUIVO) ui.retrieveVO(id));
		} catch (HeadlessException e) {
			// the SG tab then loads in the main window, which a headless test has not
		}
		CVAddressPrintSettingPane settings = new CVAddressPrintSettingPane(ui);
		// The settings must pass their input check before the generator reads them; a false result
		// stops the test.
		assertTrue(settings.checkInputAndGetData());
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		// The PDF is written with com.lowagie classes and read back with com.itextpdf ones.
		Document document = new Document();
		// The writer is attached before open so that everything the document gets goes into the
		// byte stream.
		PdfWriter.getInstance(document, pdf);
		document.open();
		new CVAddressPrintGenerator(ui, settings).addVenderTable(document);
		// close finishes the PDF; the bytes are read only after it.
		document.close();
		// Only page 1 is extracted, so text that spills onto a second page would not be found.
		return PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
	}
}
