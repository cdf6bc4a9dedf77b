/*
 * Checks that the sales info centre's print generator writes the month's figures, formatted, into
 * a PDF. A SalesInfoCenterResult is filled by hand and its item table is added to a PDF written in
 * memory. The text of the first page is then extracted and searched. A stub server and login are
 * still set up around it, and both are torn down in finally.
 */
package bb.gui.manage;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.SalesInfoCenterResult;
import bb.gui.CacheManager;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import org.junit.Test;

public class SOInfoCenterPrintGeneratorTest {

	@Test
	public void theSalesInfoBoxPrintsTheMonthsFigures() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));
			// the permissions are read again as after signing in
			CacheManager.clear();

			SalesInfoCenterResult sales = new SalesInfoCenterResult();
			sales.setCurrency("USD");
			sales.setCurrentMonthSalesOrderAccount(new BigDecimal("1500"));
			sales.setCurrentMonthSalesOrderCount(Integer.valueOf(7));
			sales.setCurrentMonthInvoicedAccount(new BigDecimal("1234.5"));
			sales.setCurrentMonthInvoiceGrossMargin(new BigDecimal("12.5"));
			sales.setPastDueSalesAccount(new BigDecimal("300"));
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			// Only the item table is added, so the page text holds just its figures.
			new SOInfoCenterPrintGenerator(sales).addItemTable(document);
			document.close();

			// The PDF is written with the com.lowagie writer and read back with the com.itextpdf
			// reader, with only the bytes passing between them.
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// 1500 prints with grouping and two decimals as 1,500.00, 1234.5 as 1,234.50 and the
			// margin 12.5 as 12.50%. This first assertion passes the whole text as its message, so
			// a failure shows what was printed.
			assertTrue(text, text.contains("1,500.00"));
			assertTrue(text.contains("1,234.50"));
			assertTrue(text.contains("12.50%"));
			assertTrue(text.contains("300.00"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
