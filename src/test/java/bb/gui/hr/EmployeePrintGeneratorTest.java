/*
 * Renders an employee's printout into a PDF held in memory and checks its page layout and text. An
 * employee card and one education record are stored on the stub server. The print-settings pane is
 * then built for the card with the education option ticked, and EmployeePrintGenerator writes into
 * a Document opened on a byte buffer. The PDF is written with the com.lowagie classes and read
 * back with the com.itextpdf reader and text extractor.
 */
package bb.gui.hr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EmployeeCardVO;
import bb.common.EmployeeEducationPK;
import bb.common.EmployeeEducationVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;
import bb.gui.server.HRServerActionManager;

import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.junit.Test;

public class EmployeePrintGeneratorTest {

	@Test
	public void anEmployeeCardPrintsWithTheChosenEducation() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			EmployeeCardVO card = new EmployeeCardVO();
			card.setId("E100");
			card.setLastName("Miller");
			card.setStatus("FULL TIME");
			card.setSecurityLevel("");
			card.setStartDate(new Date());
			HRServerActionManager.getInstance().addEmployeeCard(card, false);
			EmployeeEducationVO education = new EmployeeEducationVO();
			EmployeeEducationPK pk = new EmployeeEducationPK();
			pk.setEmployeeId("E100");
			// The education key pairs employee ID E100 with item 1, tying the record to the card
			// added above.
			pk.setIi((short) 1);
			education.setPk(pk);
			education.setCollege("Polytechnic");
			HRServerActionManager.getInstance().addEmployeeEducation(education);

			// The pane is built with no owner window, for the card stored above.
			EmployeePrintSettingPane settings = new EmployeePrintSettingPane(null, true, card);
			settings.cbEducationExperience.setSelected(true);
			// The settings must pass their own check before the generator reads them.
			assertTrue(settings.checkInputAndGetData());
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			// The writer must be bound to the document before open, and the document closed before
			// the bytes are read, or the buffer holds no complete PDF.
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			document.open();
			// The generator is handed an already open writer and document; opening and closing
			// stay with the caller.
			new EmployeePrintGenerator(settings).addCustomInfo(writer, document);
			document.close();

			// the card on the first page, the education on a page of its own
			com.itextpdf.text.pdf.PdfReader reader = new com.itextpdf.text.pdf.PdfReader(pdf.toByteArray());
			assertEquals(2, reader.getNumberOfPages());
			assertTrue(PdfTextExtractor.getTextFromPage(reader, 1).contains("Miller"));
			assertTrue(PdfTextExtractor.getTextFromPage(reader, 2).contains("Polytechnic"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
