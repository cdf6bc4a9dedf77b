/*
 * Checks that two payment prints carry address details. One vendor V1 and one customer C1 are
 * stored, each with a street and city. A single check for part of an AP to V1 is made and printed,
 * and its text must show the vendor's address. An AR for C1 with a customer PO is then received
 * through a payment run, and the run's print must show the customer's address and that PO. The
 * print helper writes each generator into an in-memory PDF and returns page 1's text.
 */
package bb.gui.acc.arcashier;

import static org.junit.Assert.assertTrue;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.ArPaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.CustomerVendorAddressVO;
import bb.common.MakeCheckAgent;
import bb.gui.ClientContext;
import bb.gui.acc.apcashier.MakeAPSingleCheckPrintGenarator;
import bb.gui.print.TemplateGenerator;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.AddressServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * A single check prints its vendor's address under its name, and an AR run's print its customer's
 * address and each AR's customer PO.
 */
public class PaymentPrintAddressTest {

	@Test(timeout = 60000)
	public void printsShowAddressAndCustomerPo() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// Makes one address of each type, with the ID taken from the type's first letter plus
			// "1": V1 and C1.
			for (String type : new String[] { "VENDOR", "CUSTOMER" }) {
				CustomerVendorAddressVO address = new CustomerVendorAddressVO();
				address.setType(type);
				address.setId(type.substring(0, 1) + "1");
				address.setName("Name " + type);
				address.setAddress("12 " + type + " Road");
				address.setCity("Springfield");
				AddressServerActionManager.getInstance().addCustomerVendorAddress(address);
			}
			AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
			payable.setVendorId("V1");
			payable.setVendorAmount(new BigDecimal("100"));
			MakeCheckAgent check = new MakeCheckAgent();
			check.setApNumber(a.addPayableWithoutReceiver(payable));
			check.setCheckNumber("6001");
			check.setAccountNumber("1000");
			// The check pays 40 of the AP's 100.
			check.setTotalToPaid(new BigDecimal("40"));
			check.setMakeDate(new Date());
			a.addSingleCheck(check);
			// The printed check is fetched by its check number, 6001.
			String text = print(new MakeAPSingleCheckPrintGenarator(a.getAccountPayableCheckByCheckNo("6001")));
			assertTrue(text, text.contains("12 VENDOR Road") && text.contains("Springfield"));
			AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
			ar.setCustomerId("C1");
			// This customer PO has to show up on the run's print.
			ar.setCustomerPoNumber("CPO-77");
			a.updateAR(ar);
			ArPaymentRunItemAgent agent = new ArPaymentRunItemAgent();
			agent.setArNumber(new String[] {ar.getInvoiceNumber()});
			ARPaymentRunVO run = a.getARPaymentRunByPk(a.setupReceivablePayment(agent));
			// Each run item needs a payment number before the run is saved and received.
			for (ARPaymentRunItemVO item : run.getPaymentRunItems()) {
				item.setPaymentNumber("PAY-1");
			}
			a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(run));
			text = print(new MakeARWireCheckRunPrintGenarator(run.getPaymentRunNumber(), true));
			assertTrue(text, text.contains("12 CUSTOMER Road") && text.contains("Springfield") && text.contains("CPO-77"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * The text of the first page of the print.
	 */
	private static String print(TemplateGenerator generator) throws Exception {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, pdf);
		document.open();
		// The document must be open while the generator prints and closed before the bytes are
		// read back, so the PDF is complete.
		generator.print(writer, document);
		document.close();
		return PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
	}
}
