/*
 * Prints a deposit slip into an in-memory PDF and checks the text of its first page: the cash
 * line, each check's number and amount, and then the count and the total. print signs in against a
 * locally started server and builds the settings pane over a deposit window that holds the given
 * lines. It lets the generator write its content and then extracts the page text. line builds one
 * deposit line from a check number and an amount.
 */
package pos.report;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.Constant;
import bb.common.DepositSummaryResult;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class DepositSummaryGeneratorTest {

	private static DepositSummaryResult line(String checkNumber, String amount) {
		DepositSummaryResult line = new DepositSummaryResult();
		line.setCheckNumber(checkNumber);
		// The amount is parsed as a decimal string, so "300" has scale 0; the slip's own
		// formatting is what turns it into 300.00.
		line.setAmount(new BigDecimal(amount));
		return line;
	}

	/**
	 * The text of the deposit slip that the deposit window prints for the lines.
	 */
	private static String print(DepositSummaryResult... lines) throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			DepositSummarySettingPane settings = new DepositSummarySettingPane(new MakeDepositUI(null, Arrays.asList(lines)));
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			// The document must be open before the generator writes to it. It must be closed
			// before the bytes are read, or the PDF is incomplete.
			document.open();
			new DepositSummaryGenerator(settings).addCustomInfo(writer, document);
			document.close();
			// Only page 1 is read, so every asserted line has to fit on the first page.
			return PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void aDepositSlipPrintsTheCashFirstThenTheChecksAndTheirCountAndTotal() throws Exception {
		String text = print(line("1001", "300"), line("1002", "125.50"), line(Constant.PayableMethod.CASH, "74.50"));
		// The cash line comes first even though it was passed last. Three lines are counted, and
		// 300 + 125.50 + 74.50 = 500.00.
		assertTrue(text, text.startsWith("74.50\n1001 300.00\n1002 125.50\n"));
		assertTrue(text.contains("\n3 $ 500.00\n"));
	}

	@Test
	public void withoutCashTheSlipsCashLineIsZeroAndNotCounted() throws Exception {
		String text = print(line("1001", "300"), line("1002", "125.50"));
		// With no cash line the slip still prints 0.00 first, and only the two checks are counted:
		// 300 + 125.50 = 425.50.
		assertTrue(text, text.startsWith("0.00\n1001 300.00\n1002 125.50\n"));
		assertTrue(text.contains("\n2 $ 425.50\n"));
	}
}
