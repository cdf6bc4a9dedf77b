/*
 * Checks that an incident added through the stub server prints its number and fields. Each test
 * logs in, adds an incident and builds print settings from an incident window whose vo field is
 * assigned directly. The generator then writes its item table into a document backed by a byte
 * buffer, and the bytes are read back with a PDF text extractor so the joined page text can be
 * searched. The second test clears the detail description after the settings are checked, so
 * printing must also cope with a null there.
 */
package bb.gui.cs.incident;

import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.CustomerServiceIncidentVO;
import bb.gui.ClientContext;
import bb.gui.server.CSServerActionManager;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.util.Date;

import org.junit.Test;

public class IncidentPrintGeneratorTest {

	@Test
	public void anAddedIncidentIsNumberedAndPrints() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			CustomerServiceIncidentVO incident = new CustomerServiceIncidentVO();
			incident.setCustomerId("C100");
			incident.setPartNumber("P100");
			incident.setDescription("Noisy pump");
			incident.setDetailDescription("Pump hums at start");
			incident.setStatus("OPEN");
			incident.setOpenDate(new Date());
			// the server numbers a new incident
			CustomerServiceIncidentVO added = CSServerActionManager.getInstance().addIncident(incident);
			// An empty number would fail here, before any printing is tried.
			assertTrue(added.getIncidentNumber().length() > 0);

			// printed from the incident's window, which looks the number up again
			IncidentUI window = new IncidentUI();
			// The window's vo is assigned directly instead of through a screen load, so the
			// settings pane is built from the added incident alone.
			window.vo = added;
			IncidentPrintSettingPane settings = new IncidentPrintSettingPane(window);
			assertTrue(settings.checkInputAndGetData());
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			// The writer is attached before open so the document has somewhere to write, and close
			// flushes the PDF into the buffer before its bytes are read.
			PdfWriter.getInstance(document, pdf);
			document.open();
			new IncidentPrintGenerator(settings).addItemTable(document);
			document.close();

			PdfReader reader = new PdfReader(pdf.toByteArray());
			StringBuilder text = new StringBuilder();
			// PdfReader numbers pages from 1, so the loop runs up to getNumberOfPages inclusive.
			for (int i = 1; i <= reader.getNumberOfPages(); i++) {
				text.append(PdfTextExtractor.getTextFromPage(reader, i));
			}
			// The whole extracted text is the failure message, so a missing number shows what was
			// printed instead.
			assertTrue(text.toString(), text.indexOf(added.getIncidentNumber()) >= 0);
			assertTrue(text.indexOf("C100") >= 0);
			assertTrue(text.indexOf("Pump hums at start") >= 0);
			assertTrue(text.indexOf("Noisy pump") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}

	@Test
	public void anIncidentWithoutDetailDescriptionPrints() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			CustomerServiceIncidentVO incident = new CustomerServiceIncidentVO();
			incident.setCustomerId("C100");
			incident.setPartNumber("P100");
			incident.setDescription("Loose cap");
			incident.setStatus("OPEN");
			incident.setOpenDate(new Date());
			CustomerServiceIncidentVO added = CSServerActionManager.getInstance().addIncident(incident);

			IncidentUI window = new IncidentUI();
			window.vo = added;
			IncidentPrintSettingPane settings = new IncidentPrintSettingPane(window);
			assertTrue(settings.checkInputAndGetData());
			// the detail description was never filled in
			((CustomerServiceIncidentVO) settings.getData()).setDetailDescription(null);
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter.getInstance(document, pdf);
			document.open();
			new IncidentPrintGenerator(settings).addItemTable(document);
			document.close();

			PdfReader reader = new PdfReader(pdf.toByteArray());
			StringBuilder text = new StringBuilder();
			for (int i = 1; i <= reader.getNumberOfPages(); i++) {
				text.append(PdfTextExtractor.getTextFromPage(reader, i));
			}
			// Only the short description is checked: with the detail null, the table must still be
			// written and the rest printed.
			assertTrue(text.toString(), text.indexOf("Loose cap") >= 0);
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
