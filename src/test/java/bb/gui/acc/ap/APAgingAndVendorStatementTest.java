/*
 * The first two tests sign in to the server from stubserver.Main. The third changes the default
 * time zone and the client's company, then restores both in its finally block. The first test adds
 * one AR for customer C1 and three APs for two vendors with spread pay dates, then checks the
 * aging count, one vendor's buckets, a vendor statement and the aging total. The second builds a
 * vendor statement print setup with one currency total, renders only its item table into an
 * in-memory PDF and extracts page 1's text.
 */
package bb.gui.acc.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.AccountsPayableVO;
import bb.common.AccountsReceivableVO;
import bb.common.AddPayableWithoutReceiverAgent;
import bb.common.BB2Login;
import bb.common.CustomerStatementTotalResult;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.acc.AccountingUtil;
import bb.gui.acc.StatementData;
import bb.gui.server.AccountingServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

/**
 * AP aging lists the vendors of the APs (not the customers of the ARs) with what is due, by its
 * days late, and its totals bar their sum; a vendor's statement lists that vendor's APs. The days
 * late count whole days, also across a change to daylight saving time. The statement's PDF prints
 * the total-due title above its totals.
 */
public class APAgingAndVendorStatementTest {

	@Test(timeout = 60000)
	public void agingAndStatementListTheVendorsAPs() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			AccountingServerActionManager a = AccountingServerActionManager.getInstance();
			AccountsReceivableVO ar = a.findARByPk(a.addARWithoutShipper(new AccountsReceivableVO()));
			ar.setCustomerId("C1");
			a.updateAR(ar);
			// For i = 0, 1, 2 this makes vendors V0, V1, V0 with amounts 100, 200 and 300, and pay
			// dates now, 40 days ago and 80 days ago. V0 therefore holds 400, and its 300 is 80
			// days late.
			for (int i = 0; i < 3; i++) {
				AddPayableWithoutReceiverAgent payable = new AddPayableWithoutReceiverAgent();
				payable.setVendorId("V" + (i % 2));
				payable.setVendorAmount(new BigDecimal(100 * (i + 1)));
				AccountsPayableVO ap = a.findAPByPk(a.addPayableWithoutReceiver(payable));
				ap.setPayDate(new Date(System.currentTimeMillis() - 40 * 86400000L * i));
				a.updateAP(ap);
			}
			String[] none = new String[0];
			// With empty arrays for both filters, the count is 2: the two vendors and not C1, the
			// AR's customer.
			assertEquals(2, a.getAgingApsCount(none, none, false, new Date()));
			// With V1 in the second array, the first result is expected to be V0. Its total is 100
			// + 300, and the 300 that is 80 days late falls in the 61 to 90 day bucket.
			CustomerStatementTotalResult v0 = a.findAgingAps(none, new String[] {"V1"}, false, new Date(), 0, 30).iterator().next();
			assertEquals("V0", v0.getCustomerId());
			assertEquals(0, new BigDecimal("400").compareTo(v0.getTotalBalance()));
			assertEquals(0, new BigDecimal("300").compareTo(v0.getDue61To90Total()));
			// V0's statement is asked for its full row range and holds its two APs.
			assertEquals(2, a.findVendorStatementById("V0", "", 0, Integer.MAX_VALUE).size());
			// The total due over all APs is 100 + 200 + 300 = 600.
			assertEquals(0, new BigDecimal("600").compareTo(a.findAPAgingTotalResult(none, none, false, new Date()).iterator().next().getTotalDue()));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test(timeout = 60000)
	public void statementPdfPrintsTheTotalDueTitle() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			CustomerStatementTotalResult total = new CustomerStatementTotalResult();
			total.setCurrency("USD");
			total.setTotalBalance(new BigDecimal("250.00"));
			VendorStatementUI ui = new VendorStatementUI();
			ui.setVO(new StatementData("V1", "USD", new ArrayList(), Collections.singletonList(total), new ArrayList(),
					new ArrayList()));
			VendorStatementPrintSttingPane pane = new VendorStatementPrintSttingPane(ui);
			pane.checkInputAndGetData();
			pane.txtApStatement.setSelectedItem("YES");
			pane.txtPrepayStatement.setSelectedItem("NO");
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			// The PDF is written with the com.lowagie library into a byte buffer, then read back
			// from memory with com.itextpdf's text extractor.
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			// Only the item table is added, so the page text must come from it. Both the localized
			// total-due title and the 250.00 balance must appear.
			new VendorStatementPrintGenerator(pane).addItemTable(document);
			document.close();
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			String title = AccountingUtil.getString("VendorStatementPrintGenerator.TOTALDUE");
			// The extracted text is the failure message, so a failing run shows what was printed.
			assertTrue(text, text.indexOf(title) >= 0 && text.indexOf("250.00") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void daysLateCountWholeDaysAcrossDaylightSaving() {
		// The company and the default zone are global, so they are saved here and put back in the
		// finally block.
		String company = ClientContext.getCompany();
		TimeZone zone = TimeZone.getDefault();
		try {
			// the computer's time zone, as the aging tree reads it with no company
			ClientContext.setCompany(null);
			TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
			Calendar calendar = Calendar.getInstance();
			// The two noons set here fall on either side of New York's spring change to daylight
			// time, so only 47 hours lie between them. A whole-day count must still give 2.
			calendar.set(2021, Calendar.MARCH, 13, 12, 0, 0);
			Date due = calendar.getTime();
			calendar.set(2021, Calendar.MARCH, 15, 12, 0, 0);
			assertEquals(2, ClientUtil.getDaysBetween(due, calendar.getTime()));
		} finally {
			TimeZone.setDefault(zone);
			ClientContext.setCompany(company);
		}
	}
}
