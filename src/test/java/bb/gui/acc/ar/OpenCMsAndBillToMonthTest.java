/*
 * Works on the stub server with three ARs and one CM, each filled in by the ar helper. The
 * open-by-customer list UI is queried for C2 with Include CM off and then on. A named bill-to is
 * added, and B1's statement for this month is written into an in-memory PDF by the statement
 * generator. The PDF's first page text is then checked for the bill-to and the amounts billed to
 * B1.
 */
package bb.gui.acc.ar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsReceivableVO;
import bb.common.BB2Login;
import bb.common.CustomerStatementResult;
import bb.common.CustomerVendorAddressVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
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
 * The AR home page's open ARs by customer ID list a CM only with Include CM ticked; a bill-to's
 * detail statement of the month names the bill-to and lists the ARs and CMs billed to it, of any customer.
 */
public class OpenCMsAndBillToMonthTest {

	@Test(timeout = 60000)
	public void openCMsAndBillToMonth() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			// Each entry is "customer amount", split on the space; the first two are billed to B1
			// and the third to C2 itself.
			String[] dues = {"C1 120.00", "C2 45.00", "C2 60.00"};
			String last = null;
			for (int i = 0; i < dues.length; i++) {
				// Each AR is added empty, read back so it has its number, then filled and saved;
				// last keeps the third AR's number.
				last = ar(a, a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO())), dues[i].split(" ")[0], dues[i].split(" ")[1], i < 2 ? "B1" : "C2");
			}
			// The CM made from the third AR is set to customer C2 for 23.50 but billed to B1, so
			// it belongs on B1's statement.
			ar(a, a.addCreditMemo(last, "RETURNED"), "C2", "23.50", "B1");
			ARInvoiceListUI open = (ARInvoiceListUI) new ARHomePageOpenSearchByVendorIdPane().getSearchResultUI();
			// Value 0 is the customer ID and value 1 the Include CM flag.
			open.setValue(0, "C2");
			open.setValue(1, Boolean.FALSE);
			// C2 has two ARs, 45.00 and 60.00, and the CM is left out, so both the page and the
			// count are 2.
			assertEquals(2, open.queryFromServer(0, 30).size());
			assertEquals(2, open.getTotalCount());
			open.setValue(1, Boolean.TRUE);
			// With Include CM ticked, C2's CM joins its two ARs, giving 3.
			assertEquals(3, open.getTotalCount());

			CustomerVendorAddressVO billTo = new CustomerVendorAddressVO();
			billTo.setType("CUSTOMER");
			billTo.setId("B1");
			billTo.setName("Bill Co");
			// B1 is saved with a name so the statement header can print "B1 Bill Co".
			AddressServerActionManager.getInstance().addCustomerVendorAddress(billTo);
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			// The month runs from the first to the last day of the current month, and the ar
			// helper dates every AR today.
			CustomerStatementResult month = a.getCustomerStatementByDate("B1", ClientUtil.getMonthFirstDay(new Date()), ClientUtil.getMonthEndDay(new Date()), "USD");
			new CustomerStatementPrintGenertor().addSoldToAndShipToInfo(document, month, new Date(), "USD");
			new CustomerStatementPrintGenertor().addTransactionInvoices(document, month);
			document.close();
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// B1's lines are 120.00 (C1), 45.00 (C2) and the −23.50 CM, totalling 141.50; the
			// 60.00 AR is billed to C2 and must not appear.
			assertTrue(text, text.indexOf("B1 Bill Co") >= 0 && text.indexOf("120.00") >= 0 && text.indexOf("45.00") >= 0 && text.indexOf("-23.50") >= 0
					&& text.indexOf("60.00") < 0 && text.indexOf("141.50") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	/**
	 * Fills in customer, bill-to, amount due, a grand total equal to that amount due, USD and
	 * today's date, saves with updateAR, and returns the invoice number, so the VO passed in must
	 * already hold one.
	 */
	private static String ar(AccountingServerActionManager a, AccountsReceivableVO ar, String customer, String due, String billTo) throws Exception {
		ar.setCustomerId(customer);
		ar.setBillTo(billTo);
		ar.setAmountDue(new BigDecimal(due));
		ar.setGrandTotal(ar.getAmountDue());
		ar.setCurrency("USD");
		ar.setDateInvoiced(new Date());
		a.updateAR(ar);
		return ar.getInvoiceNumber();
	}
}
