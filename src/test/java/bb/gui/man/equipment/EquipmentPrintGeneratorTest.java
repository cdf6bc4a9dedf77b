/*
 * Prints an equipment record's general section into a landscape A4 PDF and checks the run
 * information part of the extracted text. A stub server is started and logged into first, and the
 * settings pane must accept its input before the generator reads it. The run section must show the
 * run hours and the last maintenance date, and not the total power.
 */
package bb.gui.man.equipment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.EquipmentVO;
import bb.gui.ClientContext;
import bb.gui.ClientUtil;
import bb.gui.server.FacadeWrapper;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class EquipmentPrintGeneratorTest {

	@Test
	public void theRunInformationPrintsTheRunHours() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			EquipmentVO vo = new EquipmentVO();
			vo.setEquipmentId("EQ1");
			vo.setCurrentRunHours(new BigDecimal(4321));
			vo.setTotalPower(new BigDecimal(77));
			Date last = new GregorianCalendar(2026, 2, 9).getTime();
			vo.setLastMaintenanceDate(last);
			EquipmentPrintSettingPane pane = new EquipmentPrintSettingPane(vo);
			// The generator takes its data from the pane, so the pane's check must pass before
			// anything is printed.
			assertTrue(pane.checkInputAndGetData());
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document(PageSize.A4.rotate());
			PdfWriter.getInstance(document, pdf);
			document.open();
			new EquipmentPrintGenerator(pane).addGeneralInfo(document);
			document.close();

			String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdf.toByteArray()), 1);
			// Only the text from the run information heading onward is checked, so earlier parts
			// of the page, such as the equipment id, cannot satisfy the assertions. If the heading
			// were absent, indexOf gives -1 and substring throws.
			String run = text.substring(text.indexOf("WorkCenterHomePageByWCSearchPane.RunInformation"));
			// 4321 printed with a grouping separator reads 4,321 under a comma-grouping locale.
			// The absence of 77 shows that the total power is not printed in this section.
			assertTrue(run, run.contains("4,321"));
			assertFalse(run, run.contains("77"));
			// beside the run hours, the last maintenance, not the run hours again
			assertTrue(run, run.contains(ClientUtil.getDateLocalString(last)));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
