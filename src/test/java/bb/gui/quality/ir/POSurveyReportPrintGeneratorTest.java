/*
 * Writes a PO survey report that has no comments into an in-memory Excel workbook through
 * POSurveyReportPrintGenerator. It then reads the workbook back with jxl and checks that the
 * comments caption row holds the caption followed by one space and nothing else.
 */
package bb.gui.quality.ir;

import static org.junit.Assert.assertEquals;

import bb.common.POSurveyReportVO;
import bb.gui.quality.QualityUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.Test;

public class POSurveyReportPrintGeneratorTest {

	@Test
	public void aReportWithoutCommentsPrintsNoCommentText() throws Exception {
		POSurveyReportVO report = new POSurveyReportVO();
		report.setSrNumber("SR100");
		report.setContractNumber("C1");
		report.setProjectName("Pump");
		report.setVendorSalesOrder("VS1");
		POSurveyReportDetailUI window = new POSurveyReportDetailUI();
		// Only the fields set above are filled in, so the report's comments stay unset.
		window.vo = report;
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		WritableWorkbook workbook = Workbook.createWorkbook(xls);
		new POSurveyReportPrintGenerator(window).addXLSData(workbook);
		workbook.write();
		workbook.close();
		// The sheet the test reads is the one named after the report's SR number.
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheet("SR100");
		String caption = QualityUtil.getString("POSurveyReportPrintGenerator.Comments");
		String printed = null;
		// Scans column 0 of every row, and the last cell that starts with the caption is the one
		// kept.
		for (int row = 0; row < sheet.getRows(); row++) {
			Cell cell = sheet.getCell(0, row);
			if (cell.getContents().startsWith(caption)) {
				printed = cell.getContents();
			}
		}
		// The caption and a single space, with no null or other text printed after it.
		assertEquals(caption + " ", printed);
	}
}
