/*
 * Checks the footer that a by-date accrual list writes when printed. The list UI is taken from its
 * search pane and given two currency totals. A one-page landscape A4 PDF is then written with the
 * UI's top margin and page event. Its text is read back with a PDF text extractor.
 */
package bb.gui.acc.pa;

import static org.junit.Assert.assertTrue;

import bb.common.AccountingTotalMoneyResult;
import bb.common.BB2Login;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The printed by-date accrual list's page footer totals every currency of its totals.
 */
public class PAHomePageByDatePrintTotalsTest {

	@Test(timeout = 60000)
	public void everyCurrencyIsTotalledOnThePage() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			PAHomePageByDateListUI ui = (PAHomePageByDateListUI) new PAHomePageByDateSearchPane().getSearchResultUI();
			List<AccountingTotalMoneyResult> totals = new ArrayList<AccountingTotalMoneyResult>();
			String[] currencies = {"USD", "EUR"};
			for (int i = 0; i < currencies.length; i++) {
				AccountingTotalMoneyResult total = new AccountingTotalMoneyResult();
				total.setCurrency(currencies[i]);
				// "12" + i + ".00" gives 120.00 for USD and 121.00 for EUR, distinct amounts so
				// each currency's line can be told apart.
				total.setGrandTotal(new BigDecimal("12" + i + ".00"));
				totals.add(total);
			}
			ui.setPrintTotalData(totals);
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document(PageSize.A4.rotate(), 20, 20, ui.getTopMargin(), 20);
			PdfWriter.getInstance(document, pdf).setPageEvent(ui.getPageEvent());
			document.open();
			// Some content is needed, or closing the document leaves no page for the page event to
			// write on.
			document.add(new Paragraph("PA"));
			document.close();
			// Page 1 is the only page, and its footer text comes from the UI's page event.
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// The extracted text is the failure message, so a miss shows what the footer held.
			assertTrue(text, text.indexOf("USD 120.00") >= 0 && text.indexOf("EUR 121.00") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
