/*
 * Renders one operation log record into a PDF through LogPrintGenerator and checks that the
 * extracted page text shows its id, user, action, target and type label. A stub server is started
 * and logged into first, because the generator runs inside a signed-in client context. The
 * record's fields are filled by reflection, since the VO is not given setters here.
 */
package bb.gui.log.oper;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.OperationLogVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Test;

public class LogPrintGeneratorTest {

	// a log record comes from the server, which fills its fields
	private static void set(Object record, String name, Object value) throws Exception {
		// getDeclaredField finds only fields declared on the record's own class, not inherited
		// ones. setAccessible lets the private field be written.
		Field field = record.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(record, value);
	}

	@Test
	public void aLogRecordPrintsWhoDidWhatToWhichRecord() throws Exception {
		// Port 0 lets the stub server pick a free port, which is read back for the client context.
		// The finally block logs out and stops the server even when an assertion fails.
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			OperationLogVO log = new OperationLogVO();
			set(log, "id", Long.valueOf(42));
			set(log, "userName", "jsmith");
			set(log, "type", Byte.valueOf((byte) 1));
			set(log, "action", "DELETE PART");
			set(log, "target", "P100");
			set(log, "actionTime", new Date());
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			document.open();
			// Only addCustomInfo runs between open and close, so the page holds just the record's
			// own section.
			new LogPrintGenerator(log).addCustomInfo(writer, document);
			document.close();

			// Only page 1 is read, so every expected value must fit on the first page. The id is
			// expected wrapped in single quotes.
			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			assertTrue(text, text.contains("'42'"));
			assertTrue(text.contains("jsmith"));
			assertTrue(text.contains("DELETE PART"));
			assertTrue(text.contains("P100"));
			// type 1 is a customer's account
			assertTrue(text.contains("SecurityUtil.Customer"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
