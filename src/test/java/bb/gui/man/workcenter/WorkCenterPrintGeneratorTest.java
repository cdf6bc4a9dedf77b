/*
 * Builds a WorkCenterPrintGenerator for one work center and writes it twice. The PDF goes through
 * addCustomInfo into an in-memory lowagie Document, and the Excel workbook through addXLSData with
 * jxl. The PDF is only checked for one page. The workbook is read back, and its first sheet is
 * checked for the work center's name, ID cell, weekly hours cell and description cell.
 */
package bb.gui.man.workcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bb.common.BB2Login;
import bb.common.WorkCenterVO;
import bb.gui.ClientContext;
import bb.gui.server.FacadeWrapper;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class WorkCenterPrintGeneratorTest {

	@Test
	public void aWorkCenterPrintsToPdfAndExcel() throws Exception {
		HttpServer server = stubserver.Main.start(0);
		try {
			ClientContext.setServer("localhost");
			ClientContext.setPort(String.valueOf(server.getAddress().getPort()));
			assertTrue(FacadeWrapper.getInstance().login(new BB2Login("admin", "admin", "DEMO")));

			WorkCenterVO vo = new WorkCenterVO();
			vo.setWorkCenterId("WC10");
			vo.setDescription("Lathe");
			vo.setCostCenter("0");
			vo.setDaysPerWeek(new BigDecimal(5));
			vo.setMachineHoursPerDay(new BigDecimal(8));
			vo.setWorkerHoursPerDay(new BigDecimal(7));
			WorkCenterPrintGenerator generator = new WorkCenterPrintGenerator(vo);

			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			Document document = new Document();
			PdfWriter writer = PdfWriter.getInstance(document, pdf);
			document.open();
			generator.addCustomInfo(writer, document);
			document.close();
			assertEquals(1, new PdfReader(pdf.toByteArray()).getNumberOfPages());

			ByteArrayOutputStream xls = new ByteArrayOutputStream();
			WritableWorkbook workbook = Workbook.createWorkbook(xls);
			generator.addXLSData(workbook);
			workbook.write();
			workbook.close();
			Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet(0);
			assertEquals("WC10", sheet.getName());
			// jxl's getCell takes the column first, then the row, so (0, 3) is column A, row 4.
			assertTrue(sheet.getCell(0, 3).getContents().endsWith("WC10"));
			// weekly hours are hours a day times days a week, for machines and then workers
			assertTrue(sheet.getCell(1, 8).getContents().matches(".*40\\.0.*35\\.0"));
			assertTrue(sheet.getCell(0, 10).getContents().endsWith(" Lathe"));
		} finally {
			FacadeWrapper.getInstance().logout();
			server.stop(0);
		}
	}
}
