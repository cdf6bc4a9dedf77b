package bb.gui.acc.arcashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.ARPaymentRunItemVO;
import bb.common.ARPaymentRunVO;
import bb.common.AccountsReceivableItemVO;
import bb.common.AccountsReceivableVO;
import bb.common.ArPaymentRunItemAgent;
import bb.common.BB2Login;
import bb.common.BB2Part;
import bb.common.CustomerVendorAddressVO;
import bb.common.PartPK;
import bb.common.WireTransferAgent;
import bb.gui.ClientContext;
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

import org.junit.Test;

/**
 * The print of an AR payment run received (MakeARWireCheckRunPrintGenarator, as the run's print
 * and its detail make it) gives each payment its page, which lists the ARs that it paid with their
 * amounts under its total: a run of two ARs of one customer under one payment number one page, a wire
 * transfer of two customers a page for each.
 */
public class PaymentRunPrintItemsTest {

	@Test(timeout = 60000)
	public void eachPaymentPrintsItsARs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			for (String id : new String[] { "C1", "C2" }) {
				CustomerVendorAddressVO customer = new CustomerVendorAddressVO();
				customer.setType("CUSTOMER");
				customer.setId(id);
				customer.setName("Name " + id);
				AddressServerActionManager.getInstance().addCustomerVendorAddress(customer);
			}
			String[] customers = { "C1", "C1", "C1", "C2" };
			String[] prices = { "120", "35", "80", "60" };
			String[] ars = new String[4];
			for (int i = 0; i < ars.length; i++) {
				AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
				ar.setCustomerId(customers[i]);
				AccountsReceivableItemVO item = a.initAccountsReceivableItemVO(ar, new BB2Part(new PartPK("P1", "P/A"), "INVENTORY"), BigDecimal.ONE);
				item.setListPrice(new BigDecimal(prices[i]));
				ar.getAccountsReceivableItems().add(item);
				a.updateAR(ar);
				ars[i] = ar.getInvoiceNumber();
			}
			// a run of C1's first two ARs, both received under one payment number
			ArPaymentRunItemAgent agent = new ArPaymentRunItemAgent();
			agent.setArNumber(new String[] {ars[0], ars[1]});
			String run = receive(a, a.setupReceivablePayment(agent));
			String[] pages = pages(run);
			assertEquals(1, pages.length);
			assertTrue(pages[0], pages[0].contains(ars[0]) && pages[0].contains("120.00") && pages[0].contains(ars[1]) && pages[0].contains("35.00")
				&& pages[0].contains("155.00"));
			// a wire transfer of C1's third AR and C2's, each by its customer's wire
			WireTransferAgent wire = new WireTransferAgent();
			wire.setArApNumber(new String[] {ars[2], ars[3]});
			pages = pages(receive(a, a.setupARWireTransfer(wire)));
			assertEquals(2, pages.length);
			for (String page : pages) {
				assertTrue(page, page.contains("NAME C1") ? page.contains(ars[2]) && page.contains("80.00") && !page.contains(ars[3])
					: page.contains(ars[3]) && page.contains("60.00") && !page.contains(ars[2]));
			}
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Receives the run, each item under its customer's payment number, as its tree sends it.
	 */
	private static String receive(AccountingServerActionManager a, String number) throws Exception {
		ARPaymentRunVO run = a.getARPaymentRunByPk(number);
		for (ARPaymentRunItemVO item : run.getPaymentRunItems()) {
			item.setPaymentNumber("PAY-" + item.getCustomerId());
		}
		a.receivePaymentFromPaymentRunExecuter(a.updatePaymentRun(run));
		return number;
	}

	/**
	 * The texts of the pages of the run's print.
	 */
	private static String[] pages(String number) throws Exception {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		Document document = new Document();
		PdfWriter writer = PdfWriter.getInstance(document, pdf);
		document.open();
		new MakeARWireCheckRunPrintGenarator(number, true).addCustomInfo(writer, document);
		document.close();
		PdfReader reader = new PdfReader(pdf.toByteArray());
		String[] pages = new String[reader.getNumberOfPages()];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = PdfTextExtractor.getTextFromPage(reader, i + 1);
		}
		return pages;
	}
}
